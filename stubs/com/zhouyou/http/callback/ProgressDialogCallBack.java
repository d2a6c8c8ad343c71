// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.exception.ApiException;

/**
 * A callback that shows a progress dialog while the request runs (when a dialog is given and
 * isShowProgress is true) and dismisses it when the request ends.
 */
public abstract class ProgressDialogCallBack<T> extends SimpleCallBack<T> {

    private final Dialog dialog;
    private final boolean isShowProgress;
    private final boolean isCancel;

    public ProgressDialogCallBack(Dialog dialog, boolean isShowProgress, boolean isCancel) {
        this.dialog = dialog;
        this.isShowProgress = isShowProgress;
        this.isCancel = isCancel;
    }

    @Override
    public void onStart() {
        if (isShowProgress && dialog != null && !dialog.isShowing()) {
            dialog.setCancelable(isCancel);
            dialog.show();
        }
    }

    @Override
    public void onError(ApiException e) {
        dismissDialog();
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
