/*
 * Maps each ThreadMode to an RxJava scheduler. JvmName makes Java call it as
 * ThreadModeKt.getScheduler.
 */
@file:JvmName("ThreadModeKt")

package com.obviro.library.events

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The when is exhaustive, so a new ThreadMode fails to compile until it is mapped here.
 */
fun getScheduler(threadMode: ThreadMode): Scheduler = when (threadMode){
    ThreadMode.MAIN -> AndroidSchedulers.mainThread()
    ThreadMode.IO -> Schedulers.io()
    ThreadMode.NEW -> Schedulers.newThread()
    ThreadMode.COMPUTE -> Schedulers.computation()
}
