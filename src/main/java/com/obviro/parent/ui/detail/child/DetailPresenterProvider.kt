/*
 * Creates a new DetailPresenter over the shared DetailModel on each call.
 */
package com.obviro.parent.ui.detail.child

object DetailPresenterProvider : () -> DetailPresenter {
    override fun invoke(): DetailPresenter = DetailPresenter(DetailModel)
}
