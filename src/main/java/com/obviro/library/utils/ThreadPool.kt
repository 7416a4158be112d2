/*
 * Each getter creates its executor on the first call and returns that same one afterwards: a fixed
 * pool sized to the processor count for CPU-bound work, or a cached pool that grows as needed for
 * IO. @Synchronized keeps two threads making their first call together from each creating a pool.
 */
package com.obviro.library.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 提供 CPU 密集型与 IO 密集型两类线程池
 */
object ThreadPool {

    /**
     * Read once when the object is first used; for example, 8 available processors give a fixed
     * pool of 8 threads.
     */
    private val EXECUTOR_THREADS = Runtime.getRuntime().availableProcessors()
    private var cachedPools: ExecutorService? = null

    private var processorsPools: ExecutorService? = null

    /**CPU密集型< 不可滥用多线程 />*/
    @Synchronized
    fun getProcessorsPools(): ExecutorService {
        if (processorsPools == null) {
            processorsPools = Executors.newFixedThreadPool(EXECUTOR_THREADS)
        }
        return processorsPools!!
    }

    /**IO密集型<影响CPU使用率 />*/
    @Synchronized
    fun getCachedPools(): ExecutorService {
        if (cachedPools == null) {
            cachedPools = Executors.newCachedThreadPool()
        }
        return cachedPools!!
    }

}
