/*
 * Read-only model of the live lessons on one day: data holds a list, and each lesson gives its id,
 * name, teacher, type, back-view setting, start and end timestamps and a start state.
 */
package com.branebex.android.entity;

import java.util.List;

/**
 * 某天的直播课 (/api/course/newCourseWare)。
 */
public class newCourseWareEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int courseWareId;
            private String courseWareName;
            // 老师姓名
            private String realName;
            private String courseWareType;
            // 回看设置，形如 ["1","yyyy-MM-dd HH:mm:ss"]，第二项是回看截止时间
            private String allowBackView;
            // 毫秒
            private long startTimeStamp;
            /**
             * Paired with startTimeStamp to bound the lesson; the two are only comparable in the
             * same unit.
             */
            private long endTimeStamp;
            // 上课状态 1 到 5
            private int startState;

            public int getCourseWareId() {
                return courseWareId;
            }

            public String getCourseWareName() {
                return courseWareName;
            }

            public String getRealName() {
                return realName;
            }

            public String getCourseWareType() {
                return courseWareType;
            }

            /**
             * Returns the setting as raw text; the back-view cut-off time must be parsed out of
             * its second element before use.
             */
            public String getAllowBackView() {
                return allowBackView;
            }

            /**
             * Milliseconds per the field note, so divide by 1000 for any API that expects seconds.
             */
            public long getStartTimeStamp() {
                return startTimeStamp;
            }

            public long getEndTimeStamp() {
                return endTimeStamp;
            }

            /**
             * Returned as the plain int stored on the field, within the range noted there.
             */
            public int getStartState() {
                return startState;
            }
        }
    }
}
