/*
 * Builds a new home presenter over HomeModel on every call.
 */
package com.obviro.parent.ui.home

internal object HomePresenterFactory : () -> HomePresenter {
    override fun invoke(): HomePresenter = HomePresenter(HomeModel)
}
