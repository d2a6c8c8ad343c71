/*
 * Builds a dialog with no title bar from the dialog_sign_nojoin layout. The Builder keeps the
 * title and ensure TextViews of the dialog it built last. Its getters return null until create()
 * runs, and each later create() replaces them with the views of the newer dialog.
 */
package com.branebex.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.branebex.android.R;

/**
 * 活动签到提示 (not joined / ended): a title and one ensure button. The caller sets the title text
 * and the ensure click through the Builder's getters after create().
 */
public class Dialog_Sign_NoJoin extends Dialog {

    public Dialog_Sign_NoJoin(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private TextView tv_title;
        private TextView dialog_ensure;

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog_Sign_NoJoin create() {
            Dialog_Sign_NoJoin dialog = new Dialog_Sign_NoJoin(context);
            // This must come before setContentView, because Android rejects feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_nojoin, null);
            tv_title = (TextView) view.findViewById(R.id.tv_sign_nojoin_title);
            // The ensure view is a TextView, not a Button, so the caller makes it act on taps by
            // setting a click listener on it.
            dialog_ensure = (TextView) view.findViewById(R.id.tv_sign_nojoin_ensure);
            dialog.setContentView(view);
            return dialog;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public TextView getDialog_ensure() {
            return dialog_ensure;
        }
    }
}
