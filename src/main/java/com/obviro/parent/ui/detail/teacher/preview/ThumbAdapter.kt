/*
 * Binds a list of Media items into thumbnail cells that show an image or a video cover, a mark and
 * a selection border. The selected index lives in currentPos. setCurrent changes it and asks for a
 * payload rebind of the new cell. Full binds, payload binds and taps all pass the selected cell
 * through onItemClick, which hides the border held in lastBorder and shows the new one. Taps then
 * reach the registered OnItemCLickListener. ImageDiffCallback matches old and new items by video
 * or image identity when lists are diffed.
 */
package com.obviro.parent.ui.detail.teacher.preview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.bean.Media
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.loadUrl

class ThumbAdapter(val mContext: Context) : BaseRecyclerListAdapter<Media>(mContext) {

    /**
     * The border view shown last. onItemClick hides it before showing another, so the old cell
     * loses its border without itself being rebound.
     */
    private var lastBorder: View? = null
    private var lastPosition = 0
    private var itemClickListener: OnItemCLickListener? = null

    /**
     * Index of the selected thumbnail. It starts at 0, so item 0 gets the border on first bind.
     */
    private var currentPos: Int = 0

    /**
     * Only the new position is notified, with the position as payload. The old cell's border is
     * cleared through lastBorder when the new cell rebinds. Passing the current index does
     * nothing.
     */
    fun setCurrent(position: Int) {
        if (position != currentPos) {
            currentPos = position
            notifyItemChanged(position, position)
            lastPosition = position
        }
    }

    fun setItemClickListener(listener: OnItemCLickListener) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerListAdapter<Media>.ViewHolder {
        return ViewHolder(
            mInflater.inflate(R.layout.item_tab_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Media>.ViewHolder, position: Int) {
        holder.bindItem(itemList[position], position)
    }

    /**
     * Hides the previously shown border, shows this one and keeps it so the next selection can
     * hide it.
     */
    private fun onItemClick(position: Int, border: ImageView) {
        lastBorder?.visibility = View.GONE
        border.visibility = View.VISIBLE
        lastBorder = border
        lastPosition = position
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Media>.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.tab)
        val mark = itemView.findViewById<TextView>(R.id.mark)
        val border = itemView.findViewById<ImageView>(R.id.border)
        val icPlay = itemView.findViewById<ImageView>(R.id.ic_play)

        override fun bindItem(item: Media, position: Int) {
            // The mark shows if the image is in the book or the video is collected. For example,
            // an item with no image and video.isCollected true gets the mark.
            mark.visibility =
                if (item.image?.inBook == true || item.video?.isCollected == true) View.VISIBLE else View.GONE
            item.image?.let {
                image.loadUrl(
                    mContext,
                    it.path,
                    corner = 8f,
                    placeholder = IApplication.instance.placeSquareCorner,
                    centerCrop = true
                )
                image.rotation = it.rotation
                icPlay.visibility = View.GONE
            } ?: run {
                // Without an image the item is treated as a video and shows its cover
                image.loadUrl(
                    mContext,
                    item.video?.cover?.path,
                    corner = 8f,
                    placeholder = IApplication.instance.placeSquareCorner,
                    centerCrop = true
                )
                icPlay.visibility = View.VISIBLE
            }
            // The selected cell goes through onItemClick so any border still shown elsewhere is
            // hidden. Other cells hide their own border, which matters for recycled views that
            // were once selected.
            if (position == currentPos) {
                onItemClick(position, border)
            } else {
                border.visibility = View.GONE
            }
            // The position captured here is the one from this bind. The border moves before the
            // listener is told, but currentPos is not changed by a tap.
            itemView.setOnClickListener {
                onItemClick(position, border)
                itemClickListener?.onItemClick(itemView, position, item)
            }
        }

        /**
         * Payload refresh: updates the mark, rotation and border, but does not reload the
         * thumbnail, the play icon or the click listener.
         */
        override fun bindItemPayload(item: Media, position: Int) {
            mark.visibility =
                if (item.image?.inBook == true || item.video?.isCollected == true) View.VISIBLE else View.GONE
            item.image?.let {
                image.rotation = it.rotation
            }
            if (position == currentPos) {
                onItemClick(position, border)
            } else {
                border.visibility = View.GONE
            }
        }
    }

    interface OnItemCLickListener {
        fun onItemClick(parent: View, position: Int, item: Any)
    }

    class ImageDiffCallback(
        private val oldItems: ArrayList<Media>,
        private val newItems: ArrayList<Media>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * If both items have a video, they match on video id and url. Otherwise both need an image
         * with equal id and path. So a video paired with an image-only item, or two items with
         * neither, never match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]
            return if (oldItem.video != null && newItem.video != null) {
                oldItem.video?.id == newItem.video?.id && oldItem.video?.url == newItem.video?.url
            } else {
                oldItem.image != null && newItem.image != null &&
                        oldItem.image?.id == newItem.image?.id && oldItem.image?.path == newItem.image?.path
            }
        }

        /**
         * Always false, so every matched pair is reported as changed and rebound.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return false
        }
    }

}
