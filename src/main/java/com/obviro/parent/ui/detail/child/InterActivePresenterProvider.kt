/*
 * Factory that returns a new InteractivePresenter wired to the shared InteractiveModel object each
 * time it is invoked.
 */
package com.obviro.parent.ui.detail.child

import com.obviro.parent.ui.interactive.mvp.InteractiveModel
import com.obviro.parent.ui.interactive.mvp.InteractivePresenter

object InterActivePresenterProvider : () -> InteractivePresenter {
    override fun invoke(): InteractivePresenter = InteractivePresenter(InteractiveModel)
}
