/*
 * Read-only details of a sign-in activity: title, remark, a state code kept as a String, and
 * whether the current user has already signed in.
 */
package com.branebex.android.entity;

/**
 * 签到活动详情 (/api/common/findActivityDetail)。
 */
public class SigninActivityDetailEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String remark;
        // "1" 未开始, "2" 进行中, "3" 已结束
        private String state;
        // 当前用户是否已签到
        private boolean signIn;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * The state is a String, so compare it with equals against literals such as "2", not with
         * ==.
         */
        public String getState() {
            return state;
        }

        public boolean isSignIn() {
            return signIn;
        }
    }
}
