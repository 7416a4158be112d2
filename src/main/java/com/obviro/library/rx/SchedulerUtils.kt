package com.obviro.library.rx

/**
 * T may be nullable, as for `.map { it.data() }` over Apollo responses (RxJava still turns a null
 * item into an error).
 */
object SchedulerUtils {
    fun <T> ioToMain(): IoMainScheduler<T> = IoMainScheduler()
    fun <T> newToMain(): NewMainScheduler<T> = NewMainScheduler()
}
