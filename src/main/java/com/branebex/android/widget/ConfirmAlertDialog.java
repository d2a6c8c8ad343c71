/*
 * Builds a title-less Dialog from one layout and exposes chainable setters. builder() inflates the
 * views and creates the Dialog, so every setter and show() depend on it having run first, or they
 * hit null fields. The setters only record text, colour and click handlers. show() applies the two
 * visibility flags just before displaying, so flags changed after show() have no effect.
 */
package com.branebex.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.android.R;

/**
 * 确认弹窗: a message on top and up to two buttons. Each button runs its listener, then closes
 * the dialog. Call builder() first.
 */
public class ConfirmAlertDialog {

    private Context context;
    /**
     * Package-visible so that code in this package, such as AlertDialogManager, can change Dialog
     * settings like cancelability between builder() and show().
     */
    Dialog dialog;
    private LinearLayout ll_top;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    /**
     * Starts false, so the negative button stays hidden unless setNegativeButton is called before
     * show().
     */
    private boolean showNegBtn = false;
    /**
     * false hides the message part, leaving only the buttons
     */
    public boolean isShowTop = true;

    public ConfirmAlertDialog(Context context) {
        this.context = context;
    }

    public ConfirmAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_alert, null);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_confirm_top);
        txt_msg = (TextView) view.findViewById(R.id.txt_confirm_msg);
        btn_neg = (TextView) view.findViewById(R.id.btn_confirm_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_confirm_pos);
        btn_neg.setVisibility(View.GONE);

        dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public ConfirmAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public ConfirmAlertDialog setPositiveTextRedColor() {
        btn_pos.setTextColor(Color.parseColor("#FF2B2B"));
        return this;
    }

    public ConfirmAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setText(text);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses only after the listener returns; if the listener throws, the dialog
                // stays open.
                dialog.dismiss();
            }
        });
        return this;
    }

    public ConfirmAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        // Calling this even with a null listener makes the button visible; it then only closes the
        // dialog.
        showNegBtn = true;
        btn_neg.setText(text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Visibility is decided here from isShowTop and showNegBtn, so both must be set before
        // show() is called.
        ll_top.setVisibility(isShowTop ? View.VISIBLE : View.GONE);
        btn_neg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
