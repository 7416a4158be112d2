/*
 * Builds a new GrowUpBookPresenter backed by GrowUpBookModel on every call.
 */
package com.obviro.parent.ui.growupbook

internal object GrowUpBookPresenterFactory : () -> GrowUpBookPresenter {
    override fun invoke(): GrowUpBookPresenter = GrowUpBookPresenter(GrowUpBookModel)

}
