/*
 * Wraps one private SharedPreferences file, opened once from the application context, with a typed
 * put and paired getters. Each nullable getter checks contains first, so a missing key gives null
 * rather than the fallback -1 or false; the two-argument getters return the caller's default
 * instead. Writes go out asynchronously through apply, except clearAll, which commits
 * synchronously.
 */
package com.obviro.library.utils

import android.content.Context
import android.content.SharedPreferences
import com.obviro.library.app.LibApplication
import java.util.ArrayList
import java.util.HashSet

object GlobalPrefs {
    private const val file_name = "share_data_global"
    private val prefs: SharedPreferences = LibApplication.instance.applicationContext.getSharedPreferences(file_name, Context.MODE_PRIVATE)

    /**
     * Only put is synchronized; reads and remove go straight to SharedPreferences.
     */
    @Synchronized
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        if (value == null) {
            editor.remove(key)
        } else if (value is String) {
            editor.putString(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        } else if (value is Long) {
            editor.putLong(key, value)
        } else if (value is ArrayList<*>) {
            val set = HashSet<String>()
            for (string in value) set.add(string!!.toString())
            editor.putStringSet(key, set)
        } else if (value is Set<*>) {
            val set = HashSet<String>()
            for (string in value) set.add(string.toString())
            editor.putStringSet(key, set)
        } else {
            editor.putString(key, value as String)
        }
        editor.apply()
    }

    fun getStringSet(key: String): Set<String>? {
        if (contains(key)) return prefs.getStringSet(key, null)
        return null
    }

    fun getStringSet(key: String, default: Set<String>): Set<String> {
        // The default is used only when the first lookup gives null.
        return getStringSet(key) ?: return default
    }

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue) ?: return defValue
    }

    fun getInt(key: String): Int? {
        // The -1 fallback is not returned here, because the key is known to exist.
        if (contains(key)) return getInt(key, -1)
        return null
    }

    fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    fun getFloat(key: String): Float? {
        if (contains(key)) return prefs.getFloat(key, -1f)
        return null
    }

    fun getFloat(key: String, defValue: Float): Float {
        return prefs.getFloat(key, defValue)
    }

    fun getBoolean(key: String): Boolean? {
        if (contains(key)) return getBoolean(key, false)
        return null
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun getLong(key: String): Long? {
        if (contains(key)) return getLong(key, -1)
        return null
    }

    fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    fun clearAll() {
        // global clear
        val editor = prefs.edit()
        editor.clear()
        editor.commit()
    }
}
