/*
 * Write-only key object: it has setters but no getters, so its two values are read only when it is
 * serialized.
 */
package com.branebex.android.entity;

/**
 * 第三方登录的 key，转成 JSON 后加密: {"loginType":3,"code":"..."}。
 */
public class ThirdLoginEntity {

    private int loginType;
    private String code;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
