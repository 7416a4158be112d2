/*
 * Shows toasts only for a non-null context; showTestToast reads Config.IN_DEV_MODE to either show
 * a short toast or just log the message at debug level.
 */
package com.bridelin.parent.utils;

import android.content.Context;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.config.Config;

/**
 * Toast 工具：短提示、长提示，以及只在开发模式下显示的测试提示。
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        // A null context is skipped with no toast and no error.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 测试用提示：开发模式下弹出，正式版只写日志。
     */
    public static void showTestToast(Context context, String msg) {
        if (Config.IN_DEV_MODE) {
            showShortToast(context, msg);
        } else {
            LogUtils.d(msg);
        }
    }
}
