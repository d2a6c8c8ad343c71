/*
 * Bean for the after-class questionnaire check: a state string and the course ware it belongs to.
 */
package com.branebex.android.entity;

import java.io.Serializable;

/**
 * 课后反馈问卷 (/api/common/getFeedbackQuestionnaire)，传给问卷页面，所以是 Serializable。
 */
public class FeedbackQuestionnaireEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        // "1" 表示有未提交的问卷
        private String state;
        // 问卷所属的课件
        private int courseWareId;

        /**
         * Compare with "1".equals(getState()), which also copes with a null state.
         */
        public String getState() {
            return state;
        }

        public int getCourseWareId() {
            return courseWareId;
        }
    }
}
