package com.obviro.library.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * A scrollable TabLayout whose tab strip is padded by half its width on each side, so that every
 * tab, the first and the last too, can scroll to the centre when selected.
 */
class CenterTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    init {
        tabMode = MODE_SCROLLABLE
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val w = width
        val strip = getChildAt(0) as? ViewGroup ?: return
        val first = strip.getChildAt(0)?.width ?: 0
        val last = strip.getChildAt(strip.childCount - 1)?.width ?: 0
        strip.setPaddingRelative((w - first) / 2, 0, (w - last) / 2, 0)
    }
}
