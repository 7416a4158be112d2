/*
 * Builds one text line from the Build brand, model and SDK level plus the app version name from
 * SystemUtil.
 */
package com.bridelin.parent.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息，写日志用。
 */
public class DeviceUtils {

    public static String getDeviceInfo(Context context) {
        return "brand=" + Build.BRAND + ", model=" + Build.MODEL + ", sdk=" + Build.VERSION.SDK_INT
                + ", version=" + SystemUtil.getAppVersionName(context);
    }
}
