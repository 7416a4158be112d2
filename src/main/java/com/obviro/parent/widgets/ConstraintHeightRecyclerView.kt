/*
 * A RecyclerView whose height is capped at maxCount item heights once the adapter holds more items
 * than maxCount, and which can be set to ignore all touch input.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.obviro.parent.R

class ConstraintHeightRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs, android.R.attr.listViewStyle) {
    private var itemHeight: Int = 0 //列表项的高度
    //最大可见行数，列表最大高度为该行数个子项的高度
    private var maxCount = 1f

    //为 false 时不分发任何触摸事件
    private var consumeTouch = true

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ConstraintHeightRecyclerView)

        // Attributes are read by styleable index; when absent, maxCount is 1, itemHeight is
        // Int.MAX_VALUE and touches are handled.
        maxCount = typedArray.getFloat(2, 1f)
        itemHeight = typedArray.getDimensionPixelSize(1, Int.MAX_VALUE)
        consumeTouch = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        adapter?.also {
            // Normal measurement stays unless the items exceed maxCount; for example, itemHeight
            // 120px, maxCount 2.5 and 4 items give a height of 300px, with the width taken
            // straight from the spec size.
            if (it.itemCount > maxCount) {
                //计算列表最大高度
                val maxHeight = (itemHeight * maxCount).toInt()
                //设置为列表最大高度
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super means neither this list nor its children handle
        // any touch.
        return if (!consumeTouch) false else super.dispatchTouchEvent(ev)
    }

    fun setMaxCount(count: Float) {
        maxCount = count
        invalidate()
    }


}
