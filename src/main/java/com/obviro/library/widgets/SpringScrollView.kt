package com.obviro.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SpringScrollView : NestedScrollView {

    /**
     * Spring that pulls the view back after stretching past the top / bottom
     */
    private val springAnim = SpringAnimation(this,
        DynamicAnimation.TRANSLATION_Y, 0f)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // A damping ratio below 1 lets the view overshoot and bounce briefly before settling at 0.
        springAnim.spring.stiffness = 800f
        springAnim.spring.dampingRatio = 0.5f
    }

    /**
     * 0 means no drag start is recorded yet, so a move at rawY exactly 0 is captured again.
     */
    private var startDragY = 0f


    /**
     * Rewriting the slide listener
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {

        when (e.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (translationY != 0f) {
                    /*
                     * When the user stops scrolling, if the View has not been reset, start spring animation, reset View position
                     */
                    springAnim.start()
                }
                /*
                 * Reset starting coordinate Y
                 */
                startDragY = 0f
            }

            MotionEvent.ACTION_MOVE -> {

                // At the top edge, a downward pull stretches the view instead of scrolling.
                if (scrollY <= 0) {

                    if (startDragY == 0f) {
                        startDragY = e.rawY
                    }

                    if (e.rawY - startDragY > 0) {
                        // The view follows a third of the finger distance, so a 90px drag moves it
                        // 30px. Returning true keeps NestedScrollView from scrolling.
                        translationY = (e.rawY - startDragY) / 3
                        return true
                    }
                    /*
                     * Dragged back past the start: cancel the spring animation and reset the position
                     */
                    springAnim.cancel()
                    translationY = 0f
                    return super.onTouchEvent(e)
                }

                /*
                 * Get View content height
                 */
                val childHeight = getChildAt(0).measuredHeight

                // At the bottom edge, an upward pull stretches the view with a negative
                // translation.
                if (scrollY + height >= childHeight) {

                    if (startDragY == 0f) {
                        startDragY = e.rawY
                    }


                    if (e.rawY - startDragY < 0) {
                        translationY = (e.rawY - startDragY) / 3
                        return true
                    }
                    /*
                     * Dragged back past the start: cancel the spring animation and reset the position
                     */
                    springAnim.cancel()
                    // This falls through to the normal scroll handling below.
                    translationY = 0f
                }
            }
        }
        return super.onTouchEvent(e)
    }

}
