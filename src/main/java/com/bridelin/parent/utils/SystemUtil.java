/*
 * System helpers: hide or show the soft keyboard, force focus on an edit field, read the app
 * version name, check a mobile number, serialize to JSON, and choose a call Intent action by
 * permission.
 */
package com.bridelin.parent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

/**
 * 系统相关：软键盘、版本名、手机号校验、对象转 JSON。
 */
public class SystemUtil {

    public static void HideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still identifies the activity
        // window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void ShowKeyboard(TextView view) {
        // Focus is requested first because showSoftInput acts on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 让输入框可以获得焦点并取得焦点。
     */
    public static void setFocusable(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null; any lookup failure also yields an empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 11 位、以 1 开头的手机号。
     */
    public static boolean isMobileNO(String mobiles) {
        // Same pattern as RegexUtils.checkMobile.
        return mobiles != null && mobiles.matches("^1\\d{10}$");
    }

    public static String tranJson(Object object) {
        // A new Gson on each call; with Gson's default settings, null fields are left out.
        return new Gson().toJson(object);
    }

    /** ACTION_CALL dials at once and needs the CALL_PHONE permission; without it ACTION_DIAL opens the dialer. */
    public static String callAction(Context context) {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
    }
}
