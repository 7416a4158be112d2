/*
 * Wraps a bubble shape in a ShapeDrawable whose padding can leave room for the arrow on its start
 * or end side. It also builds a StateListDrawable that pairs the normal bubble with a darker copy
 * for the pressed and selected states.
 */
package com.obviro.library.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import com.obviro.library.widgets.bubble.BubbleShape

class BubbleShapeDrawable : ShapeDrawable {

    constructor(shape: BubbleShape, left: Int, top: Int, right: Int, bottom: Int) : super(shape) {
        setPadding(left, top, right, bottom)
    }

    /**
     * With autoPadding, the arrow side gets arrowWidth plus strokeWidth plus padding, truncated to
     * Int; e.g. arrowWidth 10.5, strokeWidth 2 and padding 4 give 16 on that side and 4 on the
     * others. Any direction other than START puts the extra space on the right.
     */
    constructor(shape: BubbleShape, padding: Int, autoPadding: Boolean) : super(shape) {
        if (autoPadding) {
            val paddingArrow = (shape.arrowWidth + shape.strokeWidth + padding).toInt()
            if (shape.arrowDirection == BubbleShape.DIRECTION.START) {
                setPadding(paddingArrow, padding, padding, padding)
            } else {
                setPadding(padding, padding, paddingArrow, padding)
            }
        } else {
            setPadding(padding, padding, padding, padding)
        }
    }

    constructor(shape: BubbleShape, padding: Rect) : super(shape) {
        setPadding(padding)
    }

    companion object {
        @Throws(CloneNotSupportedException::class)
        fun bubbleStateListDrawable(context: Context, shape: BubbleShape, isSender: Boolean): StateListDrawable {
            // Scales each colour channel to 90% and keeps alpha, e.g. red 200 becomes 180.
            val darker = Color.argb(Color.alpha(shape.getSolidColor()),
                (Color.red(shape.getSolidColor()) * 0.9).toInt(),
                (Color.green(shape.getSolidColor()) * 0.9).toInt(),
                (Color.blue(shape.getSolidColor()) * 0.9).toInt()
            )

            // Sets the direction on the caller's shape object itself.
            shape.arrowDirection = if (isSender) BubbleShape.DIRECTION.END else BubbleShape.DIRECTION.START
            // dip of 0 is 0 at any density, so the only padding is the arrow allowance.
            val defaultDrawable = BubbleShapeDrawable(shape, dip(context, 0.toFloat()), true)

            val shape2 = shape.clone()
            shape2.solidColor = darker
            val pressedDrawable = BubbleShapeDrawable(shape2, dip(context, 0f), true)

            val states = StateListDrawable()
            states.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            states.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)
            // Added last because the first matching entry wins and an empty state set matches
            // every state.
            states.addState(intArrayOf(), defaultDrawable)

            return states
        }

        private fun dip(context: Context, value: Float): Int {
            val density = context.resources.displayMetrics.density
            return (value * density).toInt()
        }
    }
}
