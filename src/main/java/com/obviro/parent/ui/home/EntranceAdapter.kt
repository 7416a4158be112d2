/*
 * Shows home-screen entrance cells in a RecyclerView. Each cell is a quarter of the screen width
 * less 32dp and shows a title, an icon and a badge chosen from dotCount. The icon comes from a
 * resource id, or else from a loaded image or GIF URL. Taps go to the listener set through
 * setItemClickListener. EntranceDiffCallback matches old and new items by title and calls them
 * unchanged only when all eight compared fields are equal.
 */
package com.obviro.parent.ui.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.bean.EntranceData
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.utils.loadImgOrGif
import com.obviro.parent.utils.setClick

class EntranceAdapter(val mContext: Context): BaseRecyclerListAdapter<EntranceData>(mContext) {
    private var clickListener: ItemClickListener? = null
    /**
     * Computed once, when the adapter is built, using integer division: with a 1080px screen and
     * dip2px(32f) returning 96, each cell gets (1080 - 96) / 4 = 246px.
     */
    private var mWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(32f)) / 4


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = mInflater.inflate(R.layout.item_entrance, parent, false)
        return ViewHolder(view)
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.clickListener = listener
    }

    interface ItemClickListener {
        fun click(item: EntranceData, position: Int)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<EntranceData>.ViewHolder(itemView) {
        override fun bindItem(item: EntranceData, position: Int) {
            // The width is set again on every bind, so a recycled view always gets the
            // quarter-width size.
            itemView.content_layout.layoutParams.width = mWidth
            itemView.entrance_title.text = item.title
            // A positive resId takes priority over url; a null url is passed on as an empty
            // string.
            if (item.resId > 0) {
                itemView.entrance_icon.setImageResource(item.resId)
            } else {
                itemView.entrance_icon.loadImgOrGif(item.url ?: "")
            }
            // A null dotCount is treated as 0, so no badge is shown.
            val count = item.dotCount ?: 0

            // -1 shows only the small dot and 0 shows nothing; INVISIBLE keeps the dot's space in
            // the layout. Counts up to 99 show the number, and larger counts, such as 150, show
            // the ninety_nine_plus string.
            when {
                count == -1 -> {
                    itemView.entrance_small_dot?.visibility = View.VISIBLE
                    itemView.entrance_unread?.visibility = View.GONE
                }
                count == 0 -> {
                    itemView.entrance_small_dot?.visibility = View.INVISIBLE
                    itemView.entrance_unread?.visibility = View.GONE
                }
                count <= 99 -> {
                    itemView.entrance_small_dot?.visibility = View.INVISIBLE
                    itemView.entrance_unread?.visibility = View.VISIBLE
                    itemView.entrance_unread?.text = count.toString()
                }
                else -> {
                    itemView.entrance_small_dot?.visibility = View.INVISIBLE
                    itemView.entrance_unread?.visibility = View.VISIBLE
                    itemView.entrance_unread?.text = mContext.getString(R.string.ninety_nine_plus)
                }
            }

            // The listener is read when the tap happens, so a listener set after binding still
            // gets the tap. The position passed is the one captured at bind time.
            itemView.setClick {
                clickListener?.click(item, position)
            }
        }
    }

    class EntranceDiffCallback(
        private val oldItems: ArrayList<EntranceData>,
        private val newItems: ArrayList<EntranceData>,
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items with the same title count as the same item, even if their other fields differ.
            return oldItems[oldItemPosition].title == newItems[newItemPosition].title
        }

        /**
         * Any field that differs returns false, which makes DiffUtil rebind that row; a changed
         * dotCount alone is enough.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem.title != newItem.title) {
                return false
            }

            if (oldItem.resId != newItem.resId) {
                return false
            }

            if (oldItem.url != newItem.url) {
                return false
            }

            if (oldItem.redirectUrl != newItem.redirectUrl) {
                return false
            }

            if (oldItem.appId != newItem.appId) {
                return false
            }

            if (oldItem.type != newItem.type) {
                return false
            }

            if (oldItem.extensionId != newItem.extensionId) {
                return false
            }

            if (oldItem.dotCount != newItem.dotCount) {
                return false
            }

            return true
        }
    }
}
