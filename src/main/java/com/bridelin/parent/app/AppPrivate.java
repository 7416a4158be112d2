/*
 * Shows a centred, full-width privacy notice that can be closed with either the close icon or the
 * confirm button. Both handlers run the same steps, so either way the Private key in the stored
 * first_login map becomes false before the dialog is dismissed.
 */
package com.bridelin.parent.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.SPUtils;

import java.util.HashMap;

public class AppPrivate {
    //弹出隐私提示框
    public void appVersionForDialog(final Activity mActivity) {
        final Dialog upVSDialog = new Dialog(mActivity, R.style.dialog_style);
        upVSDialog.setContentView(R.layout.dialog_publish_private);
        Window win = upVSDialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.dialogWindowAnim);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        win.setLayout(-1, -2);
        upVSDialog.setCanceledOnTouchOutside(false);
        Button btn_comment = (Button) upVSDialog.findViewById(R.id.btn_confirm);
        ImageView img_close = (ImageView) upVSDialog.findViewById(R.id.img_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> isfirst_parms = new HashMap<>();
                // Loads the whole first_login map and writes it back with only Private changed,
                // keeping other entries such as Comment from AppComment.
                isfirst_parms = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");
                isfirst_parms.put("Private", false);
                SPUtils.saveObject(AppApplication.getInstance(), "first_login", isfirst_parms);
                upVSDialog.dismiss();
            }
        });
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> isfirst_parms = new HashMap<>();
                // Same update as the close icon, so confirming and closing leave the same stored
                // state.
                isfirst_parms = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");
                isfirst_parms.put("Private", false);
                SPUtils.saveObject(AppApplication.getInstance(), "first_login", isfirst_parms);
                upVSDialog.dismiss();
            }
        });
        upVSDialog.show();
    }

}
