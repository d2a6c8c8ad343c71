package com.branebex.android.entity;

/**
 * 微信登录的 key，转成 JSON 后加密: {"tempAuth":"..."}。
 */
public class WxLoginThempauth {

    private String tempAuth;

    public void setTempAuth(String tempAuth) {
        this.tempAuth = tempAuth;
    }
}
