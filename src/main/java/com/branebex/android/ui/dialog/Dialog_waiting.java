/*
 * Builds a dialog with no title bar around the dialog_waiting layout and a transparent window
 * background, so only what the layout itself draws shows over the page.
 */
package com.branebex.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.branebex.android.R;

/**
 * 加载中 dialog, shown while a request runs.
 */
public class Dialog_waiting extends Dialog {

    public Dialog_waiting(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog_waiting create() {
            Dialog_waiting dialog = new Dialog_waiting(context);
            // This is requested before setContentView, because window features can't be added
            // after the content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null);
            dialog.setContentView(view);
            // This replaces the default dialog frame drawable, so no box or padding shows around
            // the layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }
}
