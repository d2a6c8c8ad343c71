package com.branebex.android.entity;

/**
 * 登录用户。H5Activity 只声明了这个类型的字段，从不读取。
 */
public class LoginUserEntity {
}
