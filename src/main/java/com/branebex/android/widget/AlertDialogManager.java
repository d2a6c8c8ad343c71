package com.branebex.android.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.branebex.android.utils.DataCleanManager;

/**
 * 常用弹窗
 */
public class AlertDialogManager {

    /**
     * A message with one button; the button runs listener (may be null), then closes the dialog.
     * cancelable false keeps the dialog up on back and outside taps.
     */
    public static void showCheckFailDiaglog(Activity activity, String btnText, String msg, View.OnClickListener listener, boolean cancelable) {
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(activity).builder()
                .setMsg(msg)
                .setPositiveButton(btnText, listener);
        dialog.dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * 清除缓存: asks first, then clears the cache and shows the new size in tv_cache_size.
     */
    public static void showClearCacheIOSDiaglog(final TextView tv_cache_size, final Activity activity) {
        new ConfirmAlertDialog(activity).builder()
                .setMsg("确定要清除缓存吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            DataCleanManager.clearAllCache(activity);
                            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
