// Stand-in for the NetEase IM SDK's internal thread pool (no registry serves the SDK): runs callbacks on the main thread, as the SDK does.
package com.netease.nimlib.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadPool {
    private static Handler mainHandler;

    private ThreadPool() {
    }

    public static synchronized void performMainThreadTask(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
