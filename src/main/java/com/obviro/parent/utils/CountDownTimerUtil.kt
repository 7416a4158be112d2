/*
 * Keeps the milliseconds remaining from the latest tick so getProgress can report them. It reads 0
 * before the first tick.
 */
package com.obviro.parent.utils

import android.os.CountDownTimer

/**
 * 记录剩余时间的倒计时器
 */
abstract class CountDownTimerUtil(allTime: Long, speedTime: Long) : CountDownTimer(allTime, speedTime) {
    private var sum: Long = 0
    override fun onFinish() {

    }

    override fun onTick(sumTime: Long) {
        sum = sumTime
    }

    fun getProgress(): Long {
        return sum
    }
}
