/*
 * Read-only profile of the user, reached through getData(): real name, nickname, avatar path,
 * phone and three social account strings. Every field is a String and is null when the response
 * omitted it.
 */
package com.branebex.android.entity;

/**
 * 用户信息 (/api/user/getUserInfo)。
 */
public class UserInfoEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realName;
        private String nickname;
        // 头像路径，相对于 BASE_URL
        private String headPortrait;
        private String mobilePhone;
        private String qq;
        private String wechat;
        private String weibo;

        public String getRealName() {
            return realName;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Prefix this with BASE_URL before loading it as an image.
         */
        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWeibo() {
            return weibo;
        }
    }
}
