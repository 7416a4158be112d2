/*
 * Shows custom-layout toasts centred on screen, one at a time. toast and toastDelay only pack the
 * text, duration and a test marker into a Message. The main-looper handler then builds and shows
 * each toast, so callers may post from any thread.
 */
package com.obviro.library.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.obviro.library.R
import com.obviro.library.api.Config
import com.obviro.library.app.LibApplication

object ToastUtils {

    var mToast: Toast? = null

    // Message code for test-only toasts; such messages are handled but never shown
    private val TEST = -1001

    /**
     * Each message cancels and replaces mToast, so a new toast cuts off the previous one instead
     * of queueing behind it.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            mToast?.cancel()
            val message = msg.obj as CharSequence
            mToast = Toast(LibApplication.context)
            val contentView = LayoutInflater.from(LibApplication.context).inflate(R.layout.view_toast, null)
            val toastMessage = contentView.findViewById<TextView>(R.id.toast_message)!!
            val width = LibApplication.context.resources.displayMetrics.widthPixels
            // About two thirds of the screen width, using integer division: 1080 px gives
            // 1080*667/1000 = 720 px.
            val targetWidth = width * 667 / 1000
            val layoutParams = toastMessage.layoutParams
            layoutParams.width = targetWidth
            toastMessage.layoutParams = layoutParams
            toastMessage.text = message
            mToast?.setView(contentView)
            mToast?.duration = msg.arg2
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            // what carries the test marker and arg2 the duration; arg1 is always 0.
            if (msg.what != TEST) {
                mToast?.show()
            }
        }
    }

    fun toast(message: String, duration: Int = Toast.LENGTH_SHORT, testOnly: Boolean = false) {
        var testArg = 0
        // Test-only toasts are suppressed only outside dev mode; in dev mode they show like any
        // other toast.
        if (testOnly && !Config.IN_DEV_MODE)
            testArg = TEST
        handler.sendMessage(handler.obtainMessage(testArg, 0, duration, message))
    }

    fun toastDelay(message: String, duration: Int = Toast.LENGTH_SHORT, testOnly: Boolean = false, delayMillis: Long = 0L) {
        var testArg = 0
        if (testOnly && !Config.IN_DEV_MODE)
            testArg = TEST
        // With the default delayMillis of 0, this behaves like toast.
        handler.sendMessageDelayed(handler.obtainMessage(testArg, 0, duration, message), delayMillis)
    }
}
