/*
 * Groups a subscriber object with its CompositeDisposable and its set of HandleEvent entries. From
 * outside, only the disposable can be read.
 */
package com.obviro.library.events

import io.reactivex.disposables.CompositeDisposable

/**
 * EventBus 替代类-SubscribeContainer
 *
 * 用于存放订阅对象、事件处理方法及其订阅
 */
class SubscribeContainer {

    private var mTarget: Any
    //事件的容器
    private var mCompositeDisposable: CompositeDisposable
    /**
     * As a HashSet, this holds at most one of each HandleEvent as judged by that type's equals and
     * hashCode.
     */
    private var mMethodContainer: HashSet<HandleEvent>

    constructor(target: Any, compositeDisposable: CompositeDisposable, methodContainer: HashSet<HandleEvent>) {
        this.mTarget = target
        this.mCompositeDisposable = compositeDisposable
        this.mMethodContainer = methodContainer
    }

    /**
     * Returns the same instance given to the constructor.
     */
    fun getCompositeDisposable(): CompositeDisposable {
        return mCompositeDisposable
    }
}
