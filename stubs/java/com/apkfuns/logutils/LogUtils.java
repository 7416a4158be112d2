// Stand-in for apkfuns LogUtils (the old 1.0.x API with the static configAllowLog switch):
// writes to the Android log when allowed.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static boolean configAllowLog = true;

    private LogUtils() {
    }

    public static void d(Object msg, Object... args) {
        if (configAllowLog) {
            Log.d(TAG, text(msg, args));
        }
    }

    public static void i(Object msg, Object... args) {
        if (configAllowLog) {
            Log.i(TAG, text(msg, args));
        }
    }

    public static void e(Object msg, Object... args) {
        if (configAllowLog) {
            Log.e(TAG, text(msg, args));
        }
    }

    /** The message followed by each argument, space-separated: ("sent:", name) logs "sent: name". */
    private static String text(Object msg, Object... args) {
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }
}
