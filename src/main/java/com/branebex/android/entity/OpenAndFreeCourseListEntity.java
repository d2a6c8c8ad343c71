/*
 * Model of the open and free course list; unlike the other entities here, the nested list and each
 * course's fields are public and have no getters.
 */
package com.branebex.android.entity;

import java.util.List;

/**
 * 公开课和免费课 (/api/course/getOpenAndFreeCourseList)。调用方直接读公有字段。
 */
public class OpenAndFreeCourseListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<FreeCourse> list;

        public static class FreeCourse {
            // 课件 id，用来查课件详情
            public String busId;
            public String busName;
            // 封面路径，相对于 BASE_URL
            public String cover;
        }
    }
}
