/*
 * Shows a confirm dialog with a cancel and a confirm button, centred vertically at full width.
 * Title and content overwrite the layout only when non-empty, and the content is made visible only
 * then. Both buttons dismiss the dialog and pass the pressed button to the same callback. The
 * caller tells confirm from cancel by the view's id, R.id.btn_isdown or R.id.btn_cancel.
 */
package com.bridelin.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;

/**
 * 删除
 */
public class DialogDelete {
    // 删除反馈方法
    public static void dialogDelete(Context context, String title, String content, final ClickBackInterface clickBackInterface) {

        final Dialog deleteDialog = new Dialog(context, R.style.dialog_style);
        deleteDialog.setContentView(R.layout.dialog_delete);
        Window win = deleteDialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.UpdateTravelAnim);//设置窗口弹出动画
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // An outside touch closes the dialog with no callback at all, unlike the cancel button.
        deleteDialog.setCanceledOnTouchOutside(true);

        Button btn_cancel = (Button) deleteDialog.findViewById(R.id.btn_cancel);
        Button btn_isdown = (Button) deleteDialog.findViewById(R.id.btn_isdown);
        TextView txtTitle = (TextView) deleteDialog.findViewById(R.id.txtTitle);
        TextView txtContent = (TextView) deleteDialog.findViewById(R.id.txtContent);
        if (CommonUtil.strNotEmpty(title)) {
            txtTitle.setText(title);
        }
        if (CommonUtil.strNotEmpty(content)) {
            txtContent.setText(content);
            txtContent.setVisibility(View.VISIBLE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it is already closing
                // whatever the callback does; the callback is not null-checked and must be
                // supplied.
                deleteDialog.dismiss();
                clickBackInterface.callBackFunction(v);
            }
        });


        btn_isdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                clickBackInterface.callBackFunction(v);
            }
        });
        deleteDialog.show();
    }

    public interface ClickBackInterface {
        public void callBackFunction(View v);
    }
}
