package com.obviro.parent.ui.detail.teacher.habitclock

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * Spacing of the check-in grid: 16dp at the outer edges, 8dp between columns and rows; full-span
 * rows (the header) get none.
 */
class HabitWorkItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (params.isFullSpan) return
        val edge = DensityUtil.dp2px(16f)
        val gap = DensityUtil.dp2px(4f)
        val column = params.spanIndex
        outRect.left = if (column == 0) edge else gap
        outRect.right = if (column == spanCount - 1) edge else gap
        outRect.bottom = gap * 2
    }
}
