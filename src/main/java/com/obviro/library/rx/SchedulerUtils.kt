package com.obviro.library.rx

/**
 * T is bounded by Any, so nullable element types are rejected.
 */
object SchedulerUtils {
    fun <T: Any> ioToMain(): IoMainScheduler<T> = IoMainScheduler()
    fun <T: Any> newToMain(): NewMainScheduler<T> = NewMainScheduler()
}
