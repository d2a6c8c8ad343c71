/*
 * Shared SharedPreferences keys and constants, plus getBaseUrl. getBaseUrl turns the stored DOMAIN
 * and ISHTTPS values into the base address requests start from, and falls back to BASE_URL when no
 * school domain is stored.
 */
package com.branebex.android.constant;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.branebex.android.utils.SharePreUtil;

import java.io.File;

/**
 * 存储的 key 与全局常量。
 */
public class AppConstant {

    /**
     * 平台地址，也是相对图片路径的前缀。系统属性 school.base.url 可以改指别的服务器。
     */
    public static String BASE_URL = System.getProperty("school.base.url", "https://sys.school.example");

    /**
     * 保存聊天图片的目录（以 / 结尾，后接文件名）。
     */
    public static final String IM_PICPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "branebex" + File.separator + "IMPic" + File.separator;

    // 登录
    public static final String checkLoginAgreement = "checkLoginAgreement";
    /**
     * Keys for values kept through SharePreUtil. getBaseUrl casts what it reads, so each key must
     * keep the type it is read with.
     */
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String TOKEN = "TOKEN";
    public static final String DOMAIN = "DOMAIN";
    /** int：1 为 https，0 为 http */
    public static final String ISHTTPS = "ISHTTPS";
    /** int：0 账号密码登录，1 第三方登录 */
    public static final String LOGINTYPE = "LOGINTYPE";
    public static final String IMUSERNAME = "IMUSERNAME";
    public static final String IMPASSWORD = "IMPASSWORD";

    // 学校
    public static final String schoolName = "schoolName";
    public static final String schoolAvatar = "schoolAvatar";
    public static final String schoolId = "schoolId";
    public static final String schoolHttp = "schoolHttp";

    // 我的
    public static final String myHd = "myHd";
    public static final String myName = "myName";
    public static final String myAvatar = "myAvatar";

    /** 护眼模式："1" 开启，空串关闭 */
    public static final String UESR_SET_EYE = "UESR_SET_EYE";
    /** 搜索历史 */
    public static final String SEARCHHISTORY = "SEARCHHISTORY";

    /**
     * 当前请求地址：未存学校域名时为平台地址，否则按 ISHTTPS 拼出协议加域名。
     */
    public static String getBaseUrl(Context context) {
        String domain = (String) SharePreUtil.getData(context, DOMAIN, "");
        if (TextUtils.isEmpty(domain)) {
            return BASE_URL;
        }
        // The cast assumes ISHTTPS was stored as an int, and any value other than 1 means http.
        int isHttps = (Integer) SharePreUtil.getData(context, ISHTTPS, 0);
        return (isHttps == 1 ? "https://" : "http://") + domain;
    }
}
