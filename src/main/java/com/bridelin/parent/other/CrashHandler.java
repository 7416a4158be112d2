/*
 * Process-wide uncaught-exception hook: init saves the previous default handler and installs this
 * singleton, and after that each uncaught throwable is logged and then passed on.
 */
package com.bridelin.parent.other;

import android.app.Application;
import android.content.Context;

import com.apkfuns.logutils.LogUtils;

/**
 * 全局异常捕获：写日志后交回系统原来的处理。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Application application) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.e(ex);
        // Null when no default handler existed before init; then logging is the only handling done
        // here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
