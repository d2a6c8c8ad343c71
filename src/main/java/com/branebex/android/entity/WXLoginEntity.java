/*
 * Result of the WeChat app login: data holds a token and a url, both Strings, read through getters
 * only.
 */
package com.branebex.android.entity;

/**
 * 微信登录返回 (/api/user/otherLogin/appWxLogin): token 和 url。
 */
public class WXLoginEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String url;

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }
    }
}
