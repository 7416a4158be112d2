/*
 * Task that scrolls the owning detail activity down each time it runs.
 */
package com.obviro.parent.ui.detail.child

import android.view.View

class ActionCommentPreDrawRunnable(
        private val view: View,
        private val activity: DetailActivity
) : Runnable {
    override fun run() {
        activity.scrollDown()
    }
}
