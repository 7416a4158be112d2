package com.obviro.library.widgets.bubble

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obviro.library.utils.DensityUtil
import com.obviro.library.widgets.BubbleShapeDrawable

/**
 * A TextView drawn on a guide bubble with its arrow at the start.
 */
class BubbleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        background = guideBubble()
        setTextColor(Color.WHITE)
    }
}

/**
 * The guide bubble: dark green with rounded corners, padded so the content clears the arrow.
 */
internal fun guideBubble() = BubbleShapeDrawable(
    BubbleShape(BubbleShape.DIRECTION.START, Color.parseColor("#2E7D5B"), Color.parseColor("#2E7D5B"), 0,
        DensityUtil.dip2px(8f), DensityUtil.dip2px(6f), DensityUtil.dip2px(10f), 0),
    DensityUtil.dip2px(8f), true
)
