/*
 * A bottom dialog offering to call customer service or chat on WeChat; each choice dismisses the
 * dialog and then calls the listener.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bridelin.parent.R;
import com.bridelin.parent.view.dialog.MyMateriaDialog;

/**
 * 联系客服的方式：打电话，或复制客服微信号；底部弹出，选后关闭。
 */
public class ContactCustomerDialog extends MyMateriaDialog {

    public interface OnConfirmListener {
        void onSelectCallCustomer();

        void onSelectChatWithWeiChat();
    }

    public ContactCustomerDialog(Context context) {
        super(context, R.style.Dialog_FS);
        setContentView(R.layout.legacy_dialog_contact_customer);
        // Places the window at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show(final OnConfirmListener listener) {
        findViewById(R.id.tv_call_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener's action, such as opening a dialer, starts
                // after this dialog has closed.
                dismiss();
                listener.onSelectCallCustomer();
            }
        });
        findViewById(R.id.tv_chat_with_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelectChatWithWeiChat();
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
