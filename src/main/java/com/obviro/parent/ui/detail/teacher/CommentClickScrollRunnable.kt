/*
 * Runnable that, when run, calls the activity's scrollDown and nothing else.
 */
package com.obviro.parent.ui.detail.teacher

import android.view.View

class CommentClickScrollRunnable(
    private val view: View,
    private val activity: TeacherDetailActivity
) : Runnable {
    override fun run() {
        activity.scrollDown()
    }
}
