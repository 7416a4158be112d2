/*
 * Each invocation builds a fresh MainPresenter; MainActivity calls it once.
 */
package com.obviro.parent.ui.main

internal object MainPresenterProvider : Function0<MainPresenter> {
    override fun invoke(): MainPresenter {
        return MainPresenter()
    }
}
