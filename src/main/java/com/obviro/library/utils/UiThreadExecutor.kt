package com.obviro.library.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Runs tasks on the main thread, each tagged with its id.
 */
object UiThreadExecutor {

    private val handler = Handler(Looper.getMainLooper())

    fun runTask(id: String, task: () -> Unit, delayMillis: Long) {
        handler.postAtTime(task, id, SystemClock.uptimeMillis() + delayMillis)
    }
}
