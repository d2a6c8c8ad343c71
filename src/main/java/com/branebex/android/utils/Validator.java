/*
 * Static checks that a whole string matches one of two registration patterns, returning true or
 * false.
 */
package com.branebex.android.utils;

import java.util.regex.Pattern;

/**
 * 注册表单校验。
 */
public class Validator {

    /** 密码：6-22 位，字母、数字或英文符号，不含空格 */
    private static final String REGEX_PASSWORD = "^[\\x21-\\x7e]{6,22}$";
    /** 登录名：3-22 位字母、数字或下划线 */
    private static final String REGEX_LOGIN_NAME = "^[A-Za-z0-9_]{3,22}$";

    public static boolean validatePhonePass(String password) {
        // This is a whole-string match: "abc123" passes, while "12" or a 23-character string fails
        // the length bound.
        return Pattern.matches(REGEX_PASSWORD, password);
    }

    public static boolean validateLoginName(String loginName) {
        return Pattern.matches(REGEX_LOGIN_NAME, loginName);
    }
}
