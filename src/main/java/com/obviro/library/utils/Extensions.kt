/*
 * Adds a Context version code lookup and a collection helper that runs only without nulls.
 */
package com.obviro.library.utils

import android.content.Context

fun Context.getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).versionCode

inline fun <T : Any, R> Collection<T?>.whenAllNotNull(block: (List<T>) -> R) {
    if (!all { it != null }) {
        return
    }
    block(filterNotNull())
}
