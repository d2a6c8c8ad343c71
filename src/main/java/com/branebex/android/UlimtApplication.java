/*
 * Application class that publishes itself and its context through static getters and points
 * EasyHttp at the current base address at start. It also holds process-wide state: a key-value
 * cache, the WeChat auth code and an unread count.
 */
package com.branebex.android;

import android.app.Application;
import android.content.Context;

import com.branebex.android.constant.AppConstant;
import com.zhouyou.http.EasyHttp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：全局 Context、内存缓存（svg 头像文本等）、微信授权 code。
 */
public class UlimtApplication extends Application {

    private static UlimtApplication instance;
    private static Context appContext;

    /**
     * 内存缓存，key 为图片地址，value 为下载到的 svg 文本。下载线程也会写入。
     */
    private final Map<String, Object> dataCache = Collections.synchronizedMap(new HashMap<String, Object>());
    /**
     * WXEntryActivity 收到的微信授权 code，LoginActivity 读取后清空。
     */
    private String wxcode = "";
    /**
     * 资讯页的未读数。
     */
    private int infofragmentnum;

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set here, so getInstance and getAppContext return null to any code
        // running before Application.onCreate.
        instance = this;
        appContext = getApplicationContext();
        // 网络请求的默认地址：已选学校的域名，未选时为平台地址
        EasyHttp.getInstance().setBaseUrl(AppConstant.getBaseUrl(this));
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static UlimtApplication getInstance() {
        return instance;
    }

    /**
     * 读缓存，没有时返回 null。
     *
     * @param isRemove 为 true 时读取后移除
     */
    public Object getDate(boolean isRemove, String key) {
        // The cache is a synchronized map, so download threads can write while the UI reads. With
        // isRemove true a value is handed out once, and a second read returns null.
        if (isRemove) {
            return dataCache.remove(key);
        }
        return dataCache.get(key);
    }

    /**
     * Only Strings go in even though getDate returns Object, so callers cast back to String.
     */
    public void putData(String key, String value) {
        dataCache.put(key, value);
    }

    public String getWxcode() {
        return wxcode;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }

    public void setInfofragmentnum(int infofragmentnum) {
        this.infofragmentnum = infofragmentnum;
    }
}
