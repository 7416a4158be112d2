// Stand-in for the NetEase kit's ALog logger (no registry serves the kit): writes to logcat.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String lib, String tag, String msg) {
        Log.i(lib + ":" + tag, msg);
    }

    public static void w(String lib, String tag, String msg) {
        Log.w(lib + ":" + tag, msg);
    }

    public static void e(String lib, String tag, String msg) {
        Log.e(lib + ":" + tag, msg);
    }
}
