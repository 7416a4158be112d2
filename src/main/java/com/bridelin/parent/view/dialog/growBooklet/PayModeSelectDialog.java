/*
 * A bottom dialog offering Alipay or WeChat Pay; each choice dismisses the dialog and then calls
 * the matching listener method.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bridelin.parent.R;
import com.bridelin.parent.view.dialog.MyMateriaDialog;

/**
 * 选择支付方式：支付宝或微信；底部弹出，选后关闭。
 */
public class PayModeSelectDialog extends MyMateriaDialog {

    public interface OnConfirmListener {
        void onSelectAliPay();

        void onSelectWeiChat();
    }

    public PayModeSelectDialog(Context context) {
        super(context, R.style.Dialog_FS);
        setContentView(R.layout.legacy_dialog_pay_mode_select);
        // Places the window at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show(final OnConfirmListener listener) {
        findViewById(R.id.tv_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after dismiss, so the payment flow starts with this dialog
                // already closed.
                dismiss();
                listener.onSelectAliPay();
            }
        });
        findViewById(R.id.tv_wechat_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelectWeiChat();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }
        });
        show();
    }
}
