/*
 * Builds the confirm dialog, without a title bar, from a layout with a message and two buttons.
 * Each call to create() makes a new dialog and remembers its confirm button. So getDialogConfirm
 * refers to the dialog built last, and it is null before the first create().
 */
package com.branebex.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.branebex.android.R;

/**
 * 确认弹窗: a message with a cancel and a confirm button. Both close the dialog until the caller
 * gives the confirm button its own click (getDialogConfirm after create).
 */
public class DialogAffirm extends Dialog {

    public DialogAffirm(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private Activity activity;
        private String content;
        private String confirm;
        private TextView dialogConfirm;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public DialogAffirm create() {
            final DialogAffirm dialog = new DialogAffirm(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated without a parent, so the layout root's own layout params are not applied at
            // this step.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_affirm, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_affirm_content);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_affirm_cancel);
            dialogConfirm = (TextView) view.findViewById(R.id.tv_affirm_confirm);
            tv_content.setText(content);
            // Without setConfirm the button keeps the text from the layout.
            if (confirm != null) {
                dialogConfirm.setText(confirm);
            }
            // One listener shared by both buttons. Setting another click listener on the confirm
            // view replaces it, since a View holds a single click listener, so that handler must
            // dismiss the dialog itself if the dialog should close.
            View.OnClickListener dismiss = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };
            tv_cancel.setOnClickListener(dismiss);
            dialogConfirm.setOnClickListener(dismiss);
            dialog.setContentView(view);
            return dialog;
        }

        public View getDialogConfirm() {
            return dialogConfirm;
        }
    }
}
