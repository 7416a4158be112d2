/*
 * Base MVP presenter that holds the view between attachView and detachView. It collects Rx
 * subscriptions in one CompositeDisposable and exposes stored ids through Preference properties.
 */
package com.obviro.parent.common

import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.utils.Preference
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<T:IBaseView> : IPresenter<T> {

    /**
     * Set by attachView and reset to null by detachView.
     */
    var mRootView: T? = null
        protected set

    protected var compositeDisposable = CompositeDisposable()

    var userId by Preference("userId","")
    var childId by Preference("childId","")
    var studentId by Preference("studentId","")
    var clazzId by Preference("clazzId","")
    var kindergartenId by Preference("kindergarten_id","")
    // Java-style accessors for the Kotlin callers written against getters
    @JvmName("mRootViewOf") fun getMRootView() = mRootView
    @JvmName("childIdOf") fun getChildId() = childId

    //绑定View
    override fun attachView(view: T) {
        this.mRootView = view
    }

    override fun detachView(view: T) {
        this.mRootView = null
        // clear disposes every added subscription but leaves the composite usable, so
        // addSubscription still works after the view is attached again.
        if (!compositeDisposable!!.isDisposed) {
            compositeDisposable!!.clear()
        }
    }

    private val isViewAttached: Boolean
        get() = mRootView != null

    fun checkViewAttached() {
        isViewAttached
    }

    //异常
    private class MvpViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")

    //解耦 切断
    fun addSubscription(disposable: Disposable) {
        compositeDisposable!!.add(disposable)
    }

}
