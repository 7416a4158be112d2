/*
 * Subscribes on a new thread per subscription and delivers results on Android's main thread.
 */
package com.obviro.library.rx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewMainScheduler<T> : BaseScheduler<T>(Schedulers.newThread(), AndroidSchedulers.mainThread())
