/*
 * Binds BookMedia items into grid tiles and supplies a DiffUtil callback for them. Audio items
 * show their duration as text with the image hidden. Image media load their own url, and video
 * media load their cover image with a play mark on top. Any item whose show flag is false keeps
 * the "not selected" label visible. DiffCallBack treats items as the same by id, and then checks
 * whether their displayed fields changed.
 */
package com.obviro.parent.ui.book.edit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.bean.BookAudio
import com.obviro.library.bean.BookMedia
import com.obviro.library.bean.BookMedium
import com.obviro.library.utils.TimeUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.utils.loadUrl

/**
 * mContext is kept for the loadUrl calls in the holder, and the item list and inflater come from
 * BaseRecyclerListAdapter.
 */
class FeedsMediaAdapter(private val mContext: Context) :
    BaseRecyclerListAdapter<BookMedia>(mContext) {

    /**
     * Every view type gets the same item_feeds_media tile, inflated without attaching to the
     * parent as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_feeds_media, parent, false)
        return ViewHolder(view)
    }

    /**
     * Both lists are read by index, so they must not change while a diff is being computed over
     * them.
     */
    class DiffCallBack(
        private val oldItems: ArrayList<BookMedia>,
        private val newItems: ArrayList<BookMedia>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Identity is the id alone, so an item whose url changed but whose id stayed the same is
         * reported as changed in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]

            // Url and show are compared, plus rotation for two image media, the cover for two
            // video media and the duration for two audio items.
            if (old.url != new.url) return false

            if (old.show != new.show) return false

            // Each type branch needs both sides to have that type. A medium that is image in one
            // list and video in the other is judged on url and show alone.
            if (old is BookMedium && new is BookMedium) {
                if (old.type == "image" && new.type == "image") {
                    if (old.rotation != new.rotation) return false
                }
                if (old.type == "video" && new.type == "video") {
                    if (old.image.url != new.image.url) return false
                    if (old.image.rotation != new.image.rotation) return false
                }
            }
            if (old is BookAudio && new is BookAudio) {
                if (old.duration != new.duration) return false
            }
            return true
        }
    }

    /**
     * The four child views are looked up once per holder and reused on every bind.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<BookMedia>.ViewHolder(itemView) {

        private val mImage = itemView.findViewById<SquareImageView>(R.id.item_image)
        private val mVideoMark = itemView.findViewById<ImageView>(R.id.item_video_mark)
        private val mAudio = itemView.findViewById<TextView>(R.id.item_audio)
        private val mNotSelected = itemView.findViewById<TextView>(R.id.item_not_selected)

        /**
         * Holders are recycled, so every view's visibility is set on each bind. For example, a
         * holder that last showed a video has its mark hidden here before binding an image.
         */
        override fun bindItem(item: BookMedia, position: Int) {
            mNotSelected.visibility = if (item.show) View.GONE else View.VISIBLE
            val isAudio = item is BookAudio
            if (item is BookAudio) {
                // Duration is widened to Long for TimeUtils.secToMinuteTime, which names it as
                // seconds.
                mAudio.text = TimeUtils.secToMinuteTime(item.duration.toLong())
                mAudio.visibility = View.VISIBLE
            } else {
                mAudio.visibility = View.GONE
            }
            mImage.visibility = if (isAudio) View.GONE else View.VISIBLE
            mVideoMark.visibility = View.GONE
            if (item is BookMedium) {
                when (item.type) {
                    "image" -> {
                        mImage.loadUrl(
                            mContext,
                            item.url,
                            corner = 4F,
                            rotation = item.rotation.toFloat(),
                            centerCrop = true
                        )
                    }
                    "video" -> {
                        // Video tiles show the cover image's url and rotation, not the medium's
                        // own url.
                        mImage.loadUrl(
                            mContext,
                            item.image.url,
                            corner = 4F,
                            rotation = item.image.rotation.toFloat(),
                            centerCrop = true
                        )
                        mVideoMark.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
