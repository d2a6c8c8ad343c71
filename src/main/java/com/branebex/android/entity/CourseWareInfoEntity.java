/*
 * Course-ware detail bean whose data carries the id, name, type code and file suffix.
 */
package com.branebex.android.entity;

import java.io.Serializable;

/**
 * 课件详情 (/api/course/getCourseWareInfo)，传给各课程页面，所以是 Serializable。
 */
public class CourseWareInfoEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Also Serializable, because serializing the outer object writes this field and would throw
     * NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable {
        private int courseWareId;
        private String courseWareName;
        // "0" 视频, "1"/"3"/"4"/"5" 直播, "2" 小班, "8" 音频, "10" 图文, "11" 双师
        private String courseWareType;
        // 文件后缀 mp3, mp4, flv ...
        private String sourceSuffix;

        public int getCourseWareId() {
            return courseWareId;
        }

        public String getCourseWareName() {
            return courseWareName;
        }

        /**
         * Type codes are strings, so match them as in "1".equals(getCourseWareType()).
         */
        public String getCourseWareType() {
            return courseWareType;
        }

        public String getSourceSuffix() {
            return sourceSuffix;
        }
    }
}
