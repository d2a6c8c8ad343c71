package com.branebex.android.entity;

/**
 * 登录返回 (/api/jwt/login 等): data.token 是之后请求头 token 的值。
 */
public class LoginEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
