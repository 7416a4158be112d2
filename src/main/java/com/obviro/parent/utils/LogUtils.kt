/*
 * Wraps the Logger library behind a level gate read once from Config.LOGLEVEL. Each i, v, d, w and
 * e call, with or without format arguments, forwards only when the configured level is at or below
 * that call's Android Log priority. For example, LOGLEVEL = Log.WARN lets w and e through and
 * drops v, d and i. json and xml forward without checking the level.
 */
package com.obviro.parent.utils

import android.util.Log
import com.obviro.library.api.Config
import com.orhanobut.logger.Logger

/**
 *Log统一管理类
 */
object LogUtils {


    private val logLevel: Int = Config.LOGLEVEL

    fun i(msg: String, vararg args: Any?) {
        if (logLevel <= Log.INFO) Logger.i(msg, *args)
    }

    fun i(msg: String) {
        if (logLevel <= Log.INFO) Logger.i(msg)
    }

    fun v(msg: String, vararg args: Any?) {
        if (logLevel <= Log.VERBOSE) Logger.v(msg, *args)
    }

    fun v(msg: String) {
        if (logLevel <= Log.VERBOSE) Logger.v(msg)
    }

    fun d(msg: String, vararg args: Any?) {
        if (logLevel <= Log.DEBUG) Logger.d(msg, *args)
    }

    fun d(msg: String) {
        if (logLevel <= Log.DEBUG) Logger.d(msg)
    }

    fun e(msg: String, vararg args: Any?) {
        if (logLevel <= Log.ERROR) Logger.e(msg, *args)
    }

    fun e(msg: String) {
        if (logLevel <= Log.ERROR) Logger.e(msg)
    }

    fun w(msg: String, vararg args: Any?) {
        if (logLevel <= Log.WARN) Logger.w(msg, *args)
    }

    fun w(msg: String) {
        if (logLevel <= Log.WARN) Logger.w(msg)
    }

    fun json(msg: String) {
        Logger.json(msg)
    }

    fun xml(msg: String) {
        Logger.xml(msg)
    }

}
