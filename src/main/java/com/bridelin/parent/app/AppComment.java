/*
 * Shows a centred, full-width comment prompt whose single button records, in the stored
 * first_login map, that the prompt was answered; touching outside the dialog does not close it.
 */
package com.bridelin.parent.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.SPUtils;

import java.util.HashMap;

public class AppComment {
    //弹出评论提示框
    public void appVersionForDialog(final Activity mActivity) {
        final Dialog upVSDialog = new Dialog(mActivity, R.style.dialog_style);
        upVSDialog.setContentView(R.layout.dialog_gocomment);
        Window win = upVSDialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.dialogWindowAnim);
        win.setLayout(-1, -2);
        upVSDialog.setCanceledOnTouchOutside(false);
        Button btn_comment = (Button) upVSDialog.findViewById(R.id.btn_comment);

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> isfirst_parms = new HashMap<>();
                // Read-modify-write: the stored map is loaded, only its Comment key is set to
                // false, and the whole map is saved back, so other keys such as Private, written
                // by AppPrivate, are kept.
                isfirst_parms = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");
                isfirst_parms.put("Comment", false);
                SPUtils.saveObject(AppApplication.getInstance(), "first_login", isfirst_parms);
                upVSDialog.dismiss();
            }
        });
        upVSDialog.show();
    }

}
