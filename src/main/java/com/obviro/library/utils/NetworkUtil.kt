/*
 * Reports whether the device has an available active network, with checkNetwork also showing a
 * no-internet toast when it does not.
 */
package com.obviro.library.utils

import android.content.Context
import android.net.ConnectivityManager
import com.obviro.library.R
import com.obviro.library.app.LibApplication
import kotlin.jvm.JvmStatic

class NetworkUtil {
    companion object {

        var NET_CNNT_BAIDU_OK = 1
        var NET_CNNT_BAIDU_TIMEOUT = 2
        var NET_NOT_PREPARE = 3
        var NET_ERROR = 4
        private const val TIMEOUT = 3000

        /**
         * Toasts the library's error_no_internet string and returns false when offline.
         */
        fun checkNetwork(): Boolean {
            if (!NetworkUtil.isNetworkAvailable()) {
                val message = LibApplication.context.getString(R.string.error_no_internet)
                ToastUtils.toast(message)
                return false
            }
            return true
        }

        @JvmStatic
        fun isNetworkAvailable(): Boolean {
            val manager = LibApplication.context.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, which counts as
            // unavailable.
            val networkInfo = manager.activeNetworkInfo
            return networkInfo != null && networkInfo.isAvailable
        }
    }
}
