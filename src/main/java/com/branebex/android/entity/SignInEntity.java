/*
 * Result of a sign-in request: a success flag plus the server's message string.
 */
package com.branebex.android.entity;

/**
 * 活动签到返回 (/api/common/signInActivity)。
 */
public class SignInEntity {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
