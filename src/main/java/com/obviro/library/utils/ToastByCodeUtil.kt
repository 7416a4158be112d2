/*
 * Turns numeric result codes into user feedback. Every listed code shows a toast of its matching
 * string resource through ToastUtils. Code 20102 also clears the isLogin flag and navigates
 * through ARouter to the route /App/InputNumberActivity. Code 42007 also posts a CommonEvent of
 * type BackAuthCodeActivity on RxBus before toasting. Callers only use toastByCode, and codes
 * missing from the when are ignored.
 */
package com.obviro.library.utils

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.library.R
import com.obviro.library.app.LibApplication
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus

object ToastByCodeUtil {

    /**
     * Read and written through the Preference delegate under the key isLogin, defaulting to false;
     * only the 20102 branch writes it here.
     */
    private var isLogin by Preference("isLogin", false)

    /**
     * Looks up the string for code on LibApplication.context and passes it to ToastUtils.toast
     * with the default short duration; ToastUtils posts the toast to the main thread. There is no
     * else branch, so a code such as 99999 falls through with no toast and no side effect.
     */
    fun toastByCode(code: Int) {
        when (code) {
            20101 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20101))
            20102 -> {
                // Cleared before navigation starts, so the flag is already false when the target
                // screen is created.
                isLogin = false
                // NEW_TASK is needed because navigation() is called without an Activity context;
                // CLEAR_TOP drops any activities above an existing instance of the target.
                ARouter.getInstance().build("/App/InputNumberActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                // Queued after navigation, so the message shows while the target screen opens.
                ToastUtils.toast(LibApplication.context.getString(R.string.error_20102))
            }
            20108 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20108))
            20301 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20301))
            20701 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20701))
            20707 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20707))
            10001 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_10001))
            10002 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_10002))
            10003 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_10003))
            10004 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_10004))
            10005 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_10005))
            10006 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_10006))
            10007 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_10007))
            20401 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20401))
            20402 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20402))
            20403 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20403))
            20404 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20404))
            20201 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20201))
            20202 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20202))
            20203 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20203))
            20104 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20104))
            20105 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20105))
            20106 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20106))
            20110 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20110))
            20111 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20111))
            20112 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20112))
            20113 -> ToastUtils.toast(LibApplication.context.getString(R.string.error_20113))
            42006 -> ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42006))
            42007 -> {
                // Posted before the toast; whatever subscribes to BackAuthCodeActivity on RxBus
                // decides what happens next.
                RxBus.get().post(CommonEvent(CommonEvent.BackAuthCodeActivity))
                ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42007))
            }
            42008 -> ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42008))
            42009 -> ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42009))
            42010 -> ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42010))
            42011 -> ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42011))
            42012 -> ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42012))
            42013 -> ToastUtils.toast(LibApplication.context.getString(R.string.sms_code_42013))
        }
    }
}
