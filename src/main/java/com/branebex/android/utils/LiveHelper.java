/*
 * Builds one RxPermissions bound to the given activity and exposes it, so callers can request
 * runtime permissions through it.
 */
package com.branebex.android.utils;

import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 页面的运行时权限申请。
 */
public class LiveHelper {

    public RxPermissions rxPermissions;

    public LiveHelper(FragmentActivity activity) {
        rxPermissions = new RxPermissions(activity);
    }
}
