/*
 * Reads facts about the app and device: the package version name, the OS release, brand and model,
 * the current process name, the ANDROID_ID setting, a combined manufacturer and SDK check, and a
 * free local port. Each value is computed again on every read, and none is cached. The @JvmName
 * functions expose the properties to Java callers under separate method names.
 */
package com.obviro.parent.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.obviro.parent.global.IApplication
import java.net.Socket

object AppUtil {

    //获取版本号
    val versionName: String
        get() {
            val info = IApplication.context.packageManager.getPackageInfo(
                IApplication.context.packageName, 0
            )
            // Falls back to an empty string when the package reports no version name.
            return info.versionName ?: ""
        }
    val osName: String
        get() = android.os.Build.VERSION.RELEASE

    val systemModel: String
        get() = "${android.os.Build.BRAND}/${android.os.Build.MODEL}"
    @JvmName("systemModelOf") fun getSystemModel() = systemModel

    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans the running processes for this process id, and returns null if no entry matches.
        for (processInfo in am.runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String = Settings.System.getString(
            IApplication.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )

    /**
     * 判断系统版本是否不高于10, 并判断当前手机是否为华为系统
     *
     */
    val isHuaweiBelowQ: Boolean
        get() {
            val isLessThanQ = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q //判断系统版本是否不高于10
            // The manufacturer match ignores case, and the SDK check on the line above includes
            // API level Q itself.
            val isHuaWei = Build.MANUFACTURER.equals("huawei", true) //判断当前手机是否为华为手机
            return isLessThanQ && isHuaWei
        }
    @JvmName("isHuaweiBelowQOf") fun isHuaweiBelowQ() = isHuaweiBelowQ

    val localPort: Int get() {
        var localPort = -1
        try {
            val socket = Socket()
            // Binding to a null address lets the system choose a port. The socket is closed
            // straight after the port is read, and -1 remains if binding throws.
            socket.bind(null)
            localPort = socket.localPort
            socket.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return localPort
    }

}
