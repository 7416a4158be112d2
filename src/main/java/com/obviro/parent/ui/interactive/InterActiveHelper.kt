/*
 * Scrolls a list or scroll view so that a comment view's bottom edge lines up with the top of an
 * input view, both measured in screen coordinates. Most variants wait for the input view's next
 * pre-draw pass, so positions are read only after layout has settled. One variant takes the
 * input's top directly and scrolls at once.
 */
package com.obviro.parent.ui.interactive

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

object InterActiveHelper {
    fun scrollCommentAboveInputLayout(commentView: View, inputView: View, contentView: NestedScrollView) {
        scrollCommentAboveInputLayoutImmediately(commentView, inputView, contentView)
    }

    fun scrollCommentAboveInputLayout(commentView: View, inputView: View, contentView: RecyclerView) {
        scrollCommentAboveInputLayoutImmediately(commentView, inputView, contentView)
    }

    fun scrollCommentAboveInputLayout(commentView: View, inputViewTop: Int, contentView: RecyclerView){
        val comment = IntArray(2)
        commentView.getLocationOnScreen(comment)
        // Example: a comment top at y=1400 with height 100 and an input top at 1200 give a scroll
        // of 300 down; a negative result scrolls up.
        contentView.smoothScrollBy(0, comment[1] + commentView.height - inputViewTop)
    }

    fun scrollCommentAboveInputLayoutImmediately(commentView: View, inputView: View, contentView: NestedScrollView) {
        OneShotPreDrawListener.add(inputView) {
            // Skips the scroll if the comment was detached or the input hidden before the frame
            // drew.
            if (commentView.isAttachedToWindow && inputView.isShown){
                val comment = IntArray(2)
                val inputLayout = IntArray(2)
                commentView.getLocationOnScreen(comment)
                inputView.getLocationOnScreen(inputLayout)
                contentView.scrollBy(0, comment[1] + commentView.height - inputLayout[1])
            }
        }
    }

    fun scrollCommentAboveInputLayoutImmediately(commentView: View, inputView: View, contentView: RecyclerView) {
        OneShotPreDrawListener.add(inputView) {
            if (commentView.isAttachedToWindow && inputView.isShown){
                val comment = IntArray(2)
                val inputLayout = IntArray(2)
                commentView.getLocationOnScreen(comment)
                inputView.getLocationOnScreen(inputLayout)
                contentView.smoothScrollBy(0, comment[1] + commentView.height - inputLayout[1])
            }
        }
    }
}
