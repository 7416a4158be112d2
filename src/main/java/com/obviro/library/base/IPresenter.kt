package com.obviro.library.base

/**
 * The bound is nullable, so attachView and detachView may receive null.
 */
interface IPresenter<V : IBaseView?> {
    /**
     * P层绑定V层
     *
     * @param view
     */
    fun attachView(view: V)

    /**
     * P层解绑V层
     *
     * @param view
     */
    fun detachView(@Suppress("UNUSED_PARAMETER") view: V)
}
