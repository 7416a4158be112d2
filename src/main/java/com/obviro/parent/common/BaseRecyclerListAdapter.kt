/*
 * Keeps a mutable item list for a RecyclerView and fires the matching notify calls whenever items
 * are appended, prepended, replaced or removed. Subclasses supply a ViewHolder that binds one item
 * and may override the payload bind for partial updates. One ClickCallback can be stored for
 * subclasses to call with a position and its item.
 */
package com.obviro.parent.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.utils.Preference

abstract class BaseRecyclerListAdapter<T>(mContext: Context) :
    RecyclerView.Adapter<BaseRecyclerListAdapter<T>.ViewHolder>() {

    protected val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    protected var mClickCallback: ClickCallback<T>? = null
    var itemList = ArrayList<T>()
        protected set

    var isBanned by Preference("isBanned", false)



    // Danh sách hiện tại
    val currentItems: ArrayList<T>
        get() = itemList
    // Java-style accessors for the Kotlin callers written against getters
    @JvmName("currentItemsOf") fun getCurrentItems() = currentItems
    @JvmName("isBannedOf") fun isBanned() = isBanned

    interface ClickCallback<T> {
        fun onItemClicked(position: Int, item: T)
    }

    /**
     * Appends at the end. For example, with 3 items and 2 added, positions 3 and 4 are reported as
     * inserted and then as changed.
     */
    open fun addItemsOnFeet(items: ArrayList<T>) {
        val startPosition = itemList.size
        itemList.addAll(itemList.size, items)
        notifyItemRangeInserted(startPosition, items.size)
        notifyItemRangeChanged(startPosition, items.size)
    }

    open fun addItemsOnHead(items: ArrayList<T>) {
        itemList.addAll(0, items)
        notifyItemRangeInserted(0, items.size)
    }

    /**
     * An empty list is swapped in with a full refresh. Otherwise diffCallback drives fine-grained
     * notifications before items replaces the list. The caller must build diffCallback to compare
     * the current list with items.
     */
    open fun setItems(items: ArrayList<T>, diffCallback: DiffUtil.Callback) {


        if (itemList.isEmpty()) {
            itemList = items
            notifyDataSetChanged()
            return
        }

        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        itemList = items
    }

    fun setClickCallback(callback: ClickCallback<T>) {
        mClickCallback = callback
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(itemList[position], position)
    }

    /**
     * Empty payloads mean a full bind. Otherwise the holder gets a partial bind, which does
     * nothing unless a subclass overrides it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        holder.bindItemPayload(itemList[position], position, payloads)
    }

    /**
     * Removing index 2 from 5 items reports that removal and refreshes the 2 items that shifted
     * down. Removing index 0 refreshes everything.
     */
    open fun removeAt(position: Int) {
        itemList.removeAt(position)
        if (position != 0) {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemList.size - position)
        } else {
            notifyDataSetChanged()
        }
    }

    abstract inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        abstract fun bindItem(item: T, position: Int)

        open fun bindItemPayload(item: T, position: Int) {
            // empty
        }

        open fun bindItemPayload(item: T, position: Int, payloads: List<Any>) {
            bindItemPayload(item, position)
        }

    }


}
