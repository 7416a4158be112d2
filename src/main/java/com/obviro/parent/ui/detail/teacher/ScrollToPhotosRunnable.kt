package com.obviro.parent.ui.detail.teacher

import android.view.View

class ScrollToPhotosRunnable(
    private val view: View,
    private val activity: TeacherDetailActivity
) : Runnable {
    /**
     * Example: content top at window y 200, header at y 900, scrollY 300 gives a target of 1000.
     */
    override fun run() {
        val location1 = IntArray(2)
        val location2 = IntArray(2)
        activity.content_teacher_detail.getLocationInWindow(location1)
        activity.viewBinding.tvAllPhotos.getLocationInWindow(location2)
        // Scroll so the "all photos" header lines up with the top of the content view
        activity.content_teacher_detail.smoothScrollTo(
            0,
            activity.content_teacher_detail.scrollY + location2[1] - location1[1]
        )
    }
}
