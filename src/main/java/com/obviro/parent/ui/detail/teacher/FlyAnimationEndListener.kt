/*
 * Finishes a flying image animation exactly once. The listener routes both end and cancel to
 * finishFlyAnimation, which shares a BooleanRef so that the first call detaches the image and runs
 * onEnd, and later calls do nothing.
 */
package com.obviro.parent.ui.detail.teacher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class FlyAnimationEndListener(
    private val handled: Ref.BooleanRef,
    private val activity: TeacherDetailActivity,
    private val image: ImageView,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        finishFlyAnimation(handled, activity, image, onEnd)
    }

    override fun onAnimationCancel(animation: Animator) {
        finishFlyAnimation(handled, activity, image, onEnd)
    }
}

/**
 * Removes the flying copy and runs onEnd, once per handled ref.
 */
internal fun finishFlyAnimation(
    handled: Ref.BooleanRef,
    activity: TeacherDetailActivity,
    image: ImageView,
    onEnd: () -> Unit
) {
    // A cancelled Animator reports onAnimationCancel and then onAnimationEnd, so without this flag
    // onEnd would run twice.
    if (handled.element) return
    handled.element = true
    (image.parent as? ViewGroup)?.removeView(image)
    // onEnd runs after the copy has left its parent, so it sees the layout without it.
    onEnd()
}
