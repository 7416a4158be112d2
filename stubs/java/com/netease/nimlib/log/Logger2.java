// Stand-in for the NetEase IM SDK's internal logger (no registry serves the SDK): writes to logcat.
package com.netease.nimlib.log;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
