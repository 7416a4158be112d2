package com.obviro.parent.common

import androidx.recyclerview.widget.DiffUtil

/**
 * 自定义DiffCallback
 */
class AnyDiffCallback(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Always false, so DiffUtil matches no rows and every old row is reported removed and every
     * new row inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    /**
     * Do not call this method unless {@link #areItemsTheSame(int, int)} returns {@code true} for
     * these items
     * 只在 areItemsTheSame 返回为true的时候才会调用
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

}
