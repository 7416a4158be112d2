/*
 * A confirm dialog with one message and two buttons. Each show call sets the texts and click
 * handlers, then shows the dialog.
 */
package com.bridelin.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bridelin.parent.R;

/**
 * 确认对话框：show(listener, 提示文字[, 确定按钮文字[, 取消按钮文字]])，点确定回调 onConfirm，点取消回调 onCancle，
 * 两者都会关闭对话框。
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();

        void onCancle();
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.Dialog_confirm);
        setContentView(R.layout.legacy_dialog_confirm);
    }

    /**
     * texts[0] 为提示，texts[1] 为确定按钮文字，texts[2] 为取消按钮文字；按钮文字缺省为“确定”“取消”。
     */
    public void show(final OnConfirmListener listener, CharSequence... texts) {
        ((TextView) findViewById(R.id.tv_content)).setText(texts.length > 0 ? texts[0] : "");
        // A missing message becomes empty text, and missing button labels fall back to "确定" and
        // "取消".
        TextView confirm = (TextView) findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        confirm.setText(texts.length > 1 ? texts[1] : "确定");
        cancel.setText(texts.length > 2 ? texts[2] : "取消");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener can open another
                // dialog without this one staying on top.
                dismiss();
                listener.onConfirm();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancle();
            }
        });
        show();
    }
}
