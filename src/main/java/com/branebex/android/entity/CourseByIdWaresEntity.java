/*
 * Response bean nested three deep: data holds list, one entry per chapter with its name, and each
 * chapter holds its course wares. A list or string absent from the response stays null, while a
 * missing number or flag reads as 0 or false.
 */
package com.branebex.android.entity;

import java.util.List;

/**
 * 一门课程的课件，按章节分组。
 */
public class CourseByIdWaresEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the response has no list, so check for null before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String chapterName;
            /**
             * Same rule as the outer list: absent means null, not empty.
             */
            private List<CourseWaresBean> courseWares;

            public String getChapterName() {
                return chapterName;
            }

            public List<CourseWaresBean> getCourseWares() {
                return courseWares;
            }

            public static class CourseWaresBean {
                private int courseId;
                private int courseWareId;
                private String courseWareName;
                /**
                 * Kept as a string, so compare it with equals against string codes, not as a
                 * number.
                 */
                private String courseWareType;
                private String sourceSuffix;
                // 老师姓名
                private String realName;
                // 回看设置，形如 ["1","yyyy-MM-dd HH:mm:ss"]
                private String allowBackView;
                // 不为空时可试听
                private String videoAuditionSet;
                // 是否已报名
                private boolean isPay;
                // 直播、回看进度 (百分比)
                private double livePercentAvg;
                /**
                 * An absent value reads 0.0, the same as no progress at all.
                 */
                private double percentAvg;
                // 毫秒: 服务器当前时间、上课开始、结束
                private long timeStamp;
                /**
                 * Same millisecond scale as timeStamp, so a ware's start and end can be compared
                 * with the server time directly.
                 */
                private long gmtCourseStartTimeStamp;
                private long gmtCourseEndTimeStamp;
                /**
                 * Separate from gmtCourseEndTimeStamp; the code here only returns it.
                 */
                private long gmtCourseEnd;

                public int getCourseId() {
                    return courseId;
                }

                public int getCourseWareId() {
                    return courseWareId;
                }

                public String getCourseWareName() {
                    return courseWareName;
                }

                public String getCourseWareType() {
                    return courseWareType;
                }

                public String getSourceSuffix() {
                    return sourceSuffix;
                }

                public String getRealName() {
                    return realName;
                }

                public String getAllowBackView() {
                    return allowBackView;
                }

                public String getVideoAuditionSet() {
                    return videoAuditionSet;
                }

                /**
                 * The getter name keeps the field's is prefix, giving isIsPay, and it is false
                 * when the flag is absent.
                 */
                public boolean isIsPay() {
                    return isPay;
                }

                public double getLivePercentAvg() {
                    return livePercentAvg;
                }

                public double getPercentAvg() {
                    return percentAvg;
                }

                public long getTimeStamp() {
                    return timeStamp;
                }

                public long getGmtCourseStartTimeStamp() {
                    return gmtCourseStartTimeStamp;
                }

                public long getGmtCourseEndTimeStamp() {
                    return gmtCourseEndTimeStamp;
                }

                public long getGmtCourseEnd() {
                    return gmtCourseEnd;
                }
            }
        }
    }
}
