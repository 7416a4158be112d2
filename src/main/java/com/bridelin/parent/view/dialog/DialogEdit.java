/*
 * Shows a text-input dialog and returns the trimmed text on confirm. Length limits live in static
 * fields, so setmMin and setmMax on any instance change every later dialogEdit call, with -1
 * meaning no limit. mMax only changes the hint here, while mMin is checked on confirm. Cancelling
 * by back press or outside touch reports an empty string through the callback, while the cancel
 * button just dismisses.
 */
package com.bridelin.parent.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.ToastUtils;

public class DialogEdit {
    /**
     * Minimum trimmed length needed to confirm; -1 turns the check off.
     */
    private static int mMin = -1;
    /**
     * Shown in the hint as the allowed maximum; -1 leaves the layout's own hint.
     */
    private static int mMax = -1;

    public int getmMax() {
        return mMax;
    }

    public void setmMax(int mMax) {
        DialogEdit.mMax = mMax;
    }

    public int getmMin() {
        return mMin;
    }

    public void setmMin(int mMin) {
        DialogEdit.mMin = mMin;
    }

    public static void dialogEdit(Context context, String title, String content, final ClickBackInterface clickBackInterface) {

        final Dialog upVSDialog = new Dialog(context, R.style.dialog_style);
        upVSDialog.setContentView(R.layout.dialog_edit);
        Window win = upVSDialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.dialogWindowAnim);//设置窗口弹出动画
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        upVSDialog.setCanceledOnTouchOutside(true);

        final Button btn_cancel = (Button) upVSDialog.findViewById(R.id.btn_canceldown);
        final Button btn_isdown = (Button) upVSDialog.findViewById(R.id.btn_complete);
        LinearLayout lineTitle = (LinearLayout) upVSDialog.findViewById(R.id.lineTitle);
        TextView txt_title = (TextView) upVSDialog.findViewById(R.id.txt_title);
        final EditText editText = (EditText) upVSDialog.findViewById(R.id.editText);

        if (mMax != -1) {
            editText.setHint("最多输入" + mMax + "个字符");
        }

        txt_title.setFocusable(true);
        txt_title.setFocusableInTouchMode(true);
        // The title takes focus first, but the edit text requests focus afterwards and ends up
        // holding it.
        txt_title.requestFocus();
        txt_title.requestFocusFromTouch();

        if (CommonUtil.strNotEmpty(title)) {
            txt_title.setText(title);
            lineTitle.setVisibility(View.VISIBLE);
        } else {
            lineTitle.setVisibility(View.GONE);
        }
        if (CommonUtil.strNotEmpty(content)) {
            editText.setText(content);
        }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        // Runs on back press or outside touch, which cancel the dialog; the caller gets btn_cancel
        // and "" as the result.
        upVSDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                clickBackInterface.callBackFunction(btn_cancel, "");
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so this button closes the dialog
                // without any callback.
                upVSDialog.dismiss();
            }
        });


        btn_isdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with mMin 3, the input "  ab " trims to "ab" of length 2, so a toast
                // appears and the dialog stays open for editing.
                if (mMin != -1 && editText.getText().toString().trim().length() < mMin) {
                    ToastUtils.showShortToast(editText.getContext(), "最少输入" + mMin + "个字符");
                } else {
                    // The callback runs before dismissal and gets the trimmed text, which may be
                    // empty when no minimum is set.
                    clickBackInterface.callBackFunction(v, editText.getText().toString().trim());
                    upVSDialog.dismiss();
                }
            }
        });
        upVSDialog.show();
    }

    public interface ClickBackInterface {
        public void callBackFunction(View v, String s);
    }
}
