/*
 * logout first reads two Boolean flags, then clears the whole shared preferences file
 * synchronously, then writes both flags back. The reads must come before clearAll, and the name
 * and default given to the Preference used for clearing have no effect.
 */
package com.obviro.library.utils

/**
 * 清除 SharedPreferences 数据，同时保留已同意隐私协议和 H5 引导已展示的状态
 */
object PreferenceUtil {

    fun logout() {
        var preferenceValue = Preference("had_agree_privacy", false).getSharedPreferences(
            "had_agree_privacy", false)
        var preferenceH5Guide = Preference(Preference.WELCOME_H5_GUIDE_SHOWN, false).getSharedPreferences(
            Preference.WELCOME_H5_GUIDE_SHOWN, false)
        Preference("", "").clearAll()
        Preference("had_agree_privacy", false).putSharedPreferences(
            "had_agree_privacy", preferenceValue)
        Preference("", false).putSharedPreferences(
            Preference.WELCOME_H5_GUIDE_SHOWN, preferenceH5Guide)
    }
}
