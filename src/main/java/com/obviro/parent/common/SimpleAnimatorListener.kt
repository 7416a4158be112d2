/*
 * Implements all four Animator.AnimatorListener callbacks as no-ops, so subclasses override only
 * the events they need.
 */
package com.obviro.parent.common

import android.animation.Animator

abstract class SimpleAnimatorListener :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // empty
    }

    override fun onAnimationEnd(animation: Animator) {
        // empty
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // empty
    }
}
