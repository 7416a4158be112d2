/*
 * RecyclerView adapter for companion feed entries. Each row shows the child's avatar and name and
 * optional text, and it can also show a video cover, the first image with a count label, and an
 * audio player. Row taps and like taps go to an OnClickListener set by the host. bindItem fills
 * the whole row and then calls bindItemPayload, which refreshes only the like icon, the like count
 * and its visibility, so partial rebinds can reuse it. Heights of the video cover and image are
 * scaled from their stored size to a common display width.
 */
package com.obviro.parent.ui.accompany

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.bean.Image
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.bean.ClazzFeedEdge
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.AudioLayout

class AccompanyFeedAdapter(private val mContext: Context) : BaseRecyclerListAdapter<ClazzFeedEdge>(mContext) {
    /**
     * Stays null until setOnClickListener is called, and until then taps do nothing.
     */
    private var mListener: OnClickListener? = null
    /**
     * Display width for media: half of the screen width after 104 dp is taken off. On a 1080 px
     * screen at density 3, 104 dp is 312 px, so the width is (1080 − 312) / 2 = 384 px.
     */
    private val imageWidth: Int = (IApplication.getInstance().resources.displayMetrics.widthPixels - DensityUtil.dip2px(104f)) / 2

    interface OnClickListener {
        fun onItemClick(data: ClazzFeedEdge)
        fun onActionLikeClick(isLiked: Boolean, position: Int)
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.item_accompany_feed, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ClazzFeedEdge>.ViewHolder(itemView) {
        private val avatar: ImageView = itemView.findViewById(R.id.item_avatar)
        private val name: TextView = itemView.findViewById(R.id.item_name)
        private val likesCount: TextView = itemView.findViewById(R.id.item_action_like_num)
        private val content: TextView = itemView.findViewById(R.id.item_content)
        private val mediaLayout: ConstraintLayout = itemView.findViewById(R.id.item_media_layout)
        private val audioLayout: AudioLayout = itemView.findViewById(R.id.show_audio_layout)
        private val image: SelectableRoundedImageView = itemView.findViewById(R.id.show_image)
        private val imageCount: TextView = itemView.findViewById(R.id.show_image_count)
        private val videoLayout: FrameLayout = itemView.findViewById(R.id.item_video_layout)
        private val videoCover: ImageView = itemView.findViewById(R.id.item_video_cover)

        /**
         * A missing node or fragment leaves the name empty and hides the content and the video. It
         * also makes the images list empty, which hides the image and the count label.
         */
        override fun bindItem(item: ClazzFeedEdge, position: Int) {
            val node = item.node
            val data = node?.metaData?.fragments()?.companionFeedFragment()
            avatar.loadUrl(mContext, data?.child()?.avatarUrl(), placeholder = IApplication.getInstance().placeCircle, circleCrop = true)
            name.text = data?.child()?.name()
            // Null or blank text hides the content view; any other text is shown trimmed.
            data?.content()?.let {
                if (it.isBlank()) {
                    content.visibility = View.GONE
                }
                else {
                    content.visibility = View.VISIBLE
                    content.text = it.trim()
                }
            } ?: run {
                content.visibility = View.GONE
            }
            data?.video()?.let {
                videoLayout.visibility = View.VISIBLE
                videoCover.visibility = View.VISIBLE
                val imageInfo = it.image()
                // A zero stored height gives a square cover. When the rotation is a multiple of
                // 180 the aspect ratio is kept; otherwise width and height are swapped. For
                // example, a 1920×1080 cover at width 384 gives 1080 / (1920 / 384) = 216 px; at
                // rotation 90 it gives 1920 / (1080 / 384) ≈ 682 px.
                val imageHeight: Float = if (imageInfo.height().toInt() == 0) {
                    imageWidth.toFloat()
                } else {
                    if (imageInfo.rotation() % 180 == 0) {
                        imageInfo.height().toFloat() / (imageInfo.width().toFloat() / imageWidth)
                    } else {
                        imageInfo.width().toFloat() / (imageInfo.height().toFloat() / imageWidth)
                    }
                }
                // The cast requires the cover's parent to be a FrameLayout; with other layout
                // params it throws a ClassCastException.
                videoCover.layoutParams = videoCover.layoutParams.apply {
                    this as FrameLayout.LayoutParams
                    height = imageHeight.toInt()
                }
                videoCover.loadUrl(mContext, imageInfo.url(), rotation = imageInfo.rotation().toFloat())
            } ?: run {
                videoLayout.visibility = View.GONE
                videoCover.visibility = View.GONE
            }
            // Only the first image is displayed. When there is more than one, the count label
            // shows the total.
            val images = ArrayList<Image>()
            data?.images()?.forEach {
                images.add(Image("", it.url(), it.rotation().toFloat(), width = it.width().toInt(), height = it.height().toInt()))
            }
            when (images.size) {
                0 -> {
                    image.visibility = View.GONE
                    imageCount.visibility = View.GONE
                }
                1 -> {
                    showImage(images)
                    image.visibility = View.VISIBLE
                    imageCount.visibility = View.GONE
                }
                else -> {
                    showImage(images)
                    image.visibility = View.VISIBLE
                    imageCount.visibility = View.VISIBLE
                    imageCount.text = mContext.getString(R.string.task_image_count, images.size)
                }
            }
            // With audio present, two of the image's corner radii are set to zero, so it meets the
            // audio bar. A missing duration is passed as 0.
            if (data?.audio() != null) {
                data.audio()?.url()?.let { audioLayout.setAudio(it, data.audio()?.duration()?.toLong() ?: 0) }
                audioLayout.setProgressEnable(false)
                image.setCornerRadiiDP(0f, 0f, 4f, 4f)
                audioLayout.visibility = View.VISIBLE
            } else {
                image.setCornerRadiiDP(4f, 4f, 4f, 4f)
                audioLayout.visibility = View.GONE
            }
            itemView.setOnClickListener {
                mListener?.onItemClick(item)
            }
            // The payload part runs on a full bind too, so the like state is always in step with
            // the item.
            bindItemPayload(item, position)
            // isLiked and the position of the feed with this id in the list are both read when the user clicks.
            likesCount.setClick { itemList.indexOfFirst { it.node?.id == node?.id }.takeIf { it >= 0 }?.let { mListener?.onActionLikeClick(node?.like?.isLiked ?: false, it) } }
        }

        /**
         * Shows the liked or unliked icon from node.like.isLiked, and leaves the count blank when
         * it is zero. The whole like control is hidden while isBanned is set.
         */
        override fun bindItemPayload(item: ClazzFeedEdge, position: Int) {
            val node = item.node
            val resIdAction = if (node?.like?.isLiked == true) R.drawable.ic_liked_in_comments else R.drawable.ic_like_in_comments
            likesCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, resIdAction), null, null, null)
            val countLike = item.node?.likedList?.size ?: 0
            likesCount.text = if (countLike == 0) "" else "$countLike"
            if (isBanned) {
                likesCount.visibility = View.GONE
            } else {
                likesCount.visibility = View.VISIBLE
            }
        }

        /**
         * Sizes the first image by the same rule as the video cover, using the image's stored
         * rotation. The cast requires ConstraintLayout params. This is also where the media layout
         * is made visible.
         */
        private fun showImage(images: ArrayList<Image>) {
            val height: Float = if (images[0].height == 0) {
                imageWidth.toFloat()
            } else {
                if (images[0].rotation.toInt() % 180 == 0) {
                    images[0].height.toFloat() / (images[0].width.toFloat() / imageWidth)
                } else {
                    images[0].width.toFloat() / (images[0].height.toFloat() / imageWidth)
                }
            }
            image.layoutParams = image.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                this.height = height.toInt()
            }
            image.loadUrl(mContext, images[0].path, rotation = images[0].rotation)
            mediaLayout.visibility = View.VISIBLE
        }

    }
}
