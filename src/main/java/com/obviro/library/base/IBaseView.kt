package com.obviro.library.base

/**
 * View接口基类
 */
interface IBaseView {

    /**
     * 显示Loading
     */
    fun showLoading()

    /**
     * 隐藏Loading
     */
    fun dismissLoading()

}
