package com.branebex.android.entity;

/**
 * 检查登录名 (/api/user/checkLoginName): data 为 1 表示登录名可用。
 */
public class CheckLoginEntity {

    private int data;

    public int getData() {
        return data;
    }
}
