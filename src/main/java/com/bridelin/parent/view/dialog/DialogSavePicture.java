/*
 * Offers a single action for saving a picture. The save button dismisses the dialog and then runs
 * the caller's callback, while the quit button and outside touches only dismiss it. The dialog is
 * shown first and its button listeners are attached right after, in the same call.
 */
package com.bridelin.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.bridelin.parent.R;

/**
 * 保存图片
 */
public class DialogSavePicture {
    /**
     * Declared to throw Exception, so callers must catch or rethrow it.
     */
    public static void dialogAlerts(Context context,final  ClickBackInterface clickBackInterface) throws Exception{
        final Dialog dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_save_picture);
        Window  win = dialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.dialogWindowAnim);//设置窗口弹出动画
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        Button bt_save_pic = (Button) dialog.findViewById(R.id.bt_save_pic);
        Button bt_quit= (Button) dialog.findViewById(R.id.bt_quit);

        dialog.show();
        bt_save_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调
                dialog.dismiss();
                // Invoked without a null check, so a callback is required.
                clickBackInterface.callBackFunction();
            }
        });
        bt_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    public interface ClickBackInterface {
        public void callBackFunction();
    }

}
