/*
 * Writes logger output to Logcat, prefixing each tag with a digit from 0 to 9.
 */
package com.obviro.parent.utils

import android.util.Log

import com.orhanobut.logger.LogStrategy

/**
 * 给tag加上与上一次不同的数字前缀，避免连续输出使用相同的tag
 */
class LogCatStrategy : LogStrategy {
    private var last = 0
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, randomKey() + tag, message)
    }

    private fun randomKey(): String {
        var random = (10 * Math.random()).toInt()
        if (random == last) {
            // A repeat of the last digit is bumped by one, wrapping 9 to 0.
            random = (random + 1) % 10
        }
        last = random
        return random.toString()
    }
}
