/*
 * Read-only model of the user's courses grouped by category: data is a list of groups, and each
 * group's courseSubList holds courses with an id, name and cover path.
 */
package com.branebex.android.entity;

import java.util.List;

/**
 * 我的课程，按分类 (/api/course/getMyClassifyList)。
 */
public class MyClassifyListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<CourseSubListBean> courseSubList;

        /**
         * Null when a group arrived without a course list, so check before iterating.
         */
        public List<CourseSubListBean> getCourseSubList() {
            return courseSubList;
        }

        public static class CourseSubListBean {
            private int courseId;
            private String courseName;
            // 封面路径，相对于 BASE_URL
            private String cover;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
