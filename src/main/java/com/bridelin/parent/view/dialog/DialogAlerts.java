/*
 * Builds and shows a one-button notice dialog, centred vertically at full width. Title and content
 * replace the layout's text only when non-empty, and the content line and its divider appear only
 * when there is content. Pressing the button dismisses the dialog and then hands the button view
 * to the caller's callback.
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
 * 提示
 */
public class DialogAlerts {
    public static void dialogAlerts(Context context, String title, String content, final ClickBackInterface clickBackInterface) {

        final Dialog deleteDialog = new Dialog(context, R.style.dialog_style);
        deleteDialog.setContentView(R.layout.dialog_alerts);
        Window win = deleteDialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.UpdateTravelAnim);//设置窗口弹出动画
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside closes the dialog without calling the callback, so the caller hears
        // only about button presses.
        deleteDialog.setCanceledOnTouchOutside(true);

        Button btn_isdown = (Button) deleteDialog.findViewById(R.id.btn_isdown);
        TextView txtTitle= (TextView) deleteDialog.findViewById(R.id.txtTitle);
        TextView txtContent= (TextView) deleteDialog.findViewById(R.id.txtContent);
        TextView txtLine = (TextView) deleteDialog.findViewById(R.id.txtLine);
        if (CommonUtil.strNotEmpty(title)){
            txtTitle.setText(title);
        }
        if (CommonUtil.strNotEmpty(content)) {
            txtContent.setText(content);
            // The divider becomes visible together with the content, so an alert with no content
            // shows neither.
            txtLine.setVisibility(View.VISIBLE);
            txtContent.setVisibility(View.VISIBLE);
        }

        btn_isdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // Called without a null check, so callers must pass a callback.
                clickBackInterface.callBackFunction(v);
            }
        });
        deleteDialog.show();
    }

    public interface ClickBackInterface {
        public void callBackFunction(View v);
    }
}
