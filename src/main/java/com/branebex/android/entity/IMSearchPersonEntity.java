/*
 * Search-result bean: data is a list of matching users with login name, real name, user type and
 * two flags.
 */
package com.branebex.android.entity;

import java.util.List;

/**
 * 按用户名搜索联系人 (/api/user/im/addUser)。
 */
public class IMSearchPersonEntity {

    /**
     * Null when the response has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String loginName;
        private String realName;
        private int userType;
        // 1 表示已开通交流功能
        private int isImRegistered;
        // 是否同班
        private boolean sameClass;

        public String getLoginName() {
            return loginName;
        }

        public String getRealName() {
            return realName;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * An int flag, so test it with == 1; an absent value reads as 0.
         */
        public int getIsImRegistered() {
            return isImRegistered;
        }

        public boolean isSameClass() {
            return sameClass;
        }
    }
}
