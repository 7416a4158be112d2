/*
 * Shows a feed's media as a three-column grid of square cells, each with a check box and a video
 * badge. Binding loads an image's URL with its rotation, or a video's image URL unrotated.
 * Check-box taps and cell taps go to whichever listener the host has set. DiffCallback matches
 * items by id and treats every match as changed, so diffing against a new list rebinds all
 * retained cells.
 */
package com.obviro.parent.ui.book.edit.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.bean.BookMedium
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ViewUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemCheckImageBinding
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick

class EditFeedDetailImageAdapter constructor(private var mContext: Context) :
    BaseRecyclerListAdapter<BookMedium>(mContext) {

    interface OnItemImageCheckListener {
        fun onClick(isCheck: Boolean, imageId: Int?)
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }

    // three photos per row
    private val photoWidth = (mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(
        26f
    )) / 3
    /**
     * Both listeners stay null until set, and the ?. calls drop any tap that arrives before then.
     */
    private var checkListener: OnItemImageCheckListener? = null
    private var itemClickListener: OnItemClickListener? = null
    fun setOnImageCheckListener(listener: OnItemImageCheckListener) {
        this.checkListener = listener
    }

    fun setOnImageClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // mInflater comes from BaseRecyclerListAdapter and the !! throws if it is null; every
        // position inflates the same item_check_image layout whatever the viewType.
        val view = mInflater!!.inflate(R.layout.item_check_image, parent, false)
        return CheckImageViewHolder(view)
    }

    inner class CheckImageViewHolder(itemView: View) : ViewHolder(itemView) {
        public override fun bindItem(
            item: BookMedium,
            position: Int
        ) {
            // Forces each cell square at photoWidth. For example, if dip2px(26f) returns 78 on a
            // 1080-pixel-wide screen, the side is (1080 − 78) / 3 = 334 px.
            val layoutParams = itemView?.layoutParams
            layoutParams?.width = photoWidth
            layoutParams?.height = photoWidth
            ViewUtils.expandViewTouchDelegate(itemView.item_check_box, 10, 10, 10, 10)
            // Check state is reapplied from item.show on every bind because holders are reused for
            // other items.
            itemView.item_check_box.setChecked(item.show)
            when (item.type) {
                "image" -> itemView.item_check_image?.loadUrl(
                    mContext,
                    item.url,
                    4f,
                    null,
                    item.rotation.toFloat(),
                    true
                )

                "video" -> itemView.item_check_image?.loadUrl(
                    mContext,
                    item.image.url,
                    4f,
                    null,
                    0f,
                    true
                )
            }
            itemView.video_mark.setVisibility(if (item.type == "video") View.VISIBLE else View.GONE)

            // Reports the box's isChecked as read when the tap is handled, together with item.id,
            // which may be null.
            itemView.item_check_box.setClick {
                checkListener?.onClick(
                    itemView.item_check_box.isChecked, item.id
                )
            }
            itemView.setClick {
                // adapterPosition is read at tap time rather than the bound position, so it
                // follows later moves and is RecyclerView.NO_POSITION while the item is being
                // removed.
                itemClickListener?.onClick(adapterPosition)
            }
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<BookMedium>,
        private val newItems: ArrayList<BookMedium>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            (oldItems[oldItemPosition].id == newItems[newItemPosition].id)

        /**
         * Always false, so each item whose id matches in both lists is dispatched as changed and
         * rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }
}

private val View.item_check_box: CheckBox
    get() = ItemCheckImageBinding.bind(this).itemCheckBox

private val View.item_check_image: ImageView
    get() = ItemCheckImageBinding.bind(this).itemCheckImage

private val View.video_mark: ImageView
    get() = ItemCheckImageBinding.bind(this).videoMark
