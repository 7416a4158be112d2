/*
 * Asks the server whether a newer app build exists and, when one is reported, shows an update
 * dialog that offers to download it. getAppVersionForHttp sends the installed version code, parses
 * the reply and opens appVersionForDialog only when the update flag is "1". The dialog then either
 * records when it was dismissed or hands the download URL to HttpDownApp. Two helpers read version
 * codes, one from the installed package and one from an APK file on disk.
 */
package com.bridelin.parent.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.http.HttpCallBackInterface;
import com.bridelin.parent.http.HttpCommon;
import com.bridelin.parent.http.HttpDownApp;
import com.bridelin.parent.mode.appMode.ResultVersionMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.JsonUtils;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class AppVersion {
    //弹出更新提示框
    public void appVersionForDialog(final Activity mActivity, final String downUrl, String content) {
        final Dialog upVSDialog = new Dialog(mActivity, R.style.dialog_style);
        upVSDialog.setContentView(R.layout.dialog_version_new);
        Window win = upVSDialog.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setWindowAnimations(R.style.dialogWindowAnim);
        win.setLayout(-1, -2);
        upVSDialog.setCanceledOnTouchOutside(false);
        ImageView btn_cancel = (ImageView) upVSDialog.findViewById(R.id.btn_cancel);
        Button btn_isdown = (Button) upVSDialog.findViewById(R.id.btn_isdown);
        LinearLayout lineContent = (LinearLayout) upVSDialog.findViewById(R.id.lineContent);
        TextView txt_Content = (TextView) upVSDialog.findViewById(R.id.txt_Content);
        // Release notes are shown only when CommonUtil.strNotEmpty accepts them; otherwise the
        // whole notes block is hidden and the text cleared.
        if (CommonUtil.strNotEmpty(content)) {
            lineContent.setVisibility(View.VISIBLE);
            txt_Content.setText(content);
        } else {
            lineContent.setVisibility(View.GONE);
            txt_Content.setText("");
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the dismissal time as decimal text under version_time through SPUtils; the
                // download button does not write it.
                long stime = TimeUtil.getShortTimeStamp();
                SPUtils.put(mActivity, "version_time", stime + "");
                upVSDialog.dismiss();
            }
        });
        btn_isdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download continues in HttpDownApp's own dialog, which is started before this
                // prompt is dismissed.
                HttpDownApp httpDownApp = new HttpDownApp();
                httpDownApp.setmDownUrl(downUrl);
                httpDownApp.dialogAppDown(mActivity);
                upVSDialog.dismiss();
            }
        });
        upVSDialog.show();
    }


    /**
     * 检测是否有新版本
     */
    public static void getAppVersionForHttp(final Activity activity) {
        // A null activity sends no request at all.
        if (activity != null) {
            Map<String, Object> map = new HashMap<>();
            // Sent as text, so versionCode 42 becomes "42"; "0" is sent if the code could not be
            // read.
            map.put("version", String.valueOf(getAppVersionCode(activity)));//版本号
            HttpCommon.getData(activity, "me/checkversion", map, new HttpCallBackInterface() {
                @Override
                public void callBackSuccessFunction(Object callBackData) {
                    ResultVersionMode resultVersionMode = JsonUtils.fromJson(callBackData.toString(), ResultVersionMode.class);
                    if (CommonUtil.objNotEmpty(resultVersionMode)) {
                        // Comparing with "1".equals keeps a null update value from throwing; any
                        // other value shows nothing.
                        if ("1".equals(resultVersionMode.getData().getUpdate())) {//版本提示
                            AppVersion appVersion = new AppVersion();
                            appVersion.appVersionForDialog(activity, resultVersionMode.getData().getUrl(), resultVersionMode.getData().getContent());
                        }
                    }
                }

                // Failures are ignored, so neither a dialog nor a message appears.
                @Override
                public void callBackFailedFunction(String result) {

                }
            });
        }

    }

    /**
     * 获取app版本号
     */

    public static int getAppVersionCode(Context context) {
        // Stays 0 when the package lookup throws.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //获取某文件的版本号
    public static int getFileVersionCode(String path) {
        PackageManager pm = AppApplication.getContext().getPackageManager();
        // Parses the APK file at path and returns -1 when it cannot be read as a package. It uses
        // the application context, so onCreate must have run first.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return info != null ? info.versionCode : -1;
    }

}
