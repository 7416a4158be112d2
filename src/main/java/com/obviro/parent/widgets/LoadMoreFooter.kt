/*
 * Extends the ball-pulse load-more footer with a centered "no more" text, shown instead of the
 * base footer's content once hasMore is false. Every constructor calls initView, which keeps the
 * base footer's first child as originView and adds a hidden TextView after it. onMeasure and
 * onLayout size and center that text. Each time loading starts, onStartAnimator uses hasMore to
 * pick which of the two is visible, so hasMore has to be set before the next load.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.parent.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class LoadMoreFooter : BallPulseFooter {
    private lateinit var originView: View
    var hasMore = true
    /**
     * JvmName gives this method a JVM name apart from the property's generated setHasMore setter;
     * both write the same field.
     */
    @JvmName("setHasMoreOf") fun setHasMore(hasMore: Boolean) { this.hasMore = hasMore }
    private lateinit var tipView: TextView

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        // Runs after the super constructor, so the base footer's child already sits at index 0;
        // tipView, added below, comes after it.
        originView = getChildAt(0)
        tipView = TextView(context)
        tipView.setTextColor(ContextCompat.getColor(context, R.color.color_A2A2A2))
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tipView.text = context.getString(R.string.no_more)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        tipView.gravity = Gravity.CENTER
        tipView.layoutParams = layoutParams
        addView(tipView)
        tipView.visibility = View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val childWidthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.AT_MOST)
        val childHeightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST)
        // AT_MOST lets the text wrap to its content within the footer's size, despite its
        // MATCH_PARENT params.
        tipView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val parentWidth = measuredWidth
        val parentHeight = measuredHeight

        val childWidth = tipView.measuredWidth
        val childHeight = tipView.measuredHeight

        // Centered by hand: a 1080x180 footer with 200x50 text gives left 440, top 65.
        val childLeft = parentWidth / 2 - childWidth / 2
        val childTop = parentHeight / 2 - childHeight / 2

        tipView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
    }

    /**
     * With hasMore false the base animator is never started, so only the text shows.
     */
    override fun onStartAnimator(layout: RefreshLayout?, footerHeight: Int, extendHeight: Int) {
        if (hasMore) {
            originView.visibility = View.VISIBLE
            tipView.visibility = View.GONE
            super.onStartAnimator(layout, footerHeight, extendHeight)
        } else {
            originView.visibility = View.GONE
            tipView.visibility = View.VISIBLE
        }
    }
}
