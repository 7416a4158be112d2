/*
 * execute hands each Runnable to a shared fixed pool of five threads, and tasks beyond five wait
 * in the executor's own queue.
 */
package com.obviro.library.utils

import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue

object TaskUtils {

    /**容纳任务的队列，容量为 10 */
    private val taskQueue = LinkedBlockingQueue<FutureTask<Any>>(10)

    /**任务线程池 */
    private val taskPool = Executors.newFixedThreadPool(5)

    fun execute(runnable: Runnable) {
        taskPool.execute(runnable)
    }
}
