package com.obviro.library.events

/**
 * EventBus 替代版本-ThreadMode
 *
 * 用于接收方法的线程方法
 */
enum class ThreadMode {
    /**
     * Each constant maps to a scheduler in getScheduler. MAIN is the Subscribe default.
     */
    MAIN,
    IO,
    NEW,
    COMPUTE
}
