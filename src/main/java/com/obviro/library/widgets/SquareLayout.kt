/*
 * Makes the frame square by handing its width spec to both measure directions.
 */
package com.obviro.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout whose height equals its width.
 */
class SquareLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children get that spec as their height too, so an exact 200px width gives a 200px-tall
        // frame.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
