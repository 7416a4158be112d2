/*
 * Shows guardian task feed entries as list cards with the child's avatar and name, trimmed text, a
 * video cover, the first image with a count badge, an audio bar and a like counter.
 * onCreateViewHolder inflates each card, and bindItem fills it from the node's metadata read as an
 * AsGuardianTaskFeed. bindItem ends by calling bindItemPayload, which only refreshes the like
 * icon, count and visibility. Video and image heights are scaled against one shared imageWidth.
 * Like taps go to an ActionLikeListener set from outside, while card taps either post a finish
 * event or open DetailActivity.
 */
package com.obviro.parent.ui.clazz.education.task

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.GuardianTaskFeeds
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.Image
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.GuardianTaskEdge
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.AudioLayout

class WorkShowAdapter(
    private val mContext: Context,
    private val isFromGuardianTask: Boolean
) : BaseRecyclerListAdapter<GuardianTaskEdge>(mContext) {

    /**
     * Stays null until assigned here or through setActionLikeListener. Because the tap handler
     * uses a safe call, a like tap with no listener does nothing.
     */
    var mActionLikeListener: ActionLikeListener? = null
    /**
     * Read from the "userId" preference, with "" as the default. It is compared with the feed
     * creator's id when a card is tapped.
     */
    var userId: String by Preference("userId", "")
    /**
     * This adapter only reads this preference-backed value and passes it as the first argument to
     * DetailActivity.openActivity. It is 0 if the key was never stored.
     */
    private var unFinishTaskPosition: Int by Preference("unFinishTaskClickPosition", 0)
    /**
     * Set once when the adapter is built: screen width minus 104dp, halved with integer division.
     * For example, a 1080px screen at density 3 gives (1080 - 312) / 2 = 384px.
     */
    private val imageWidth = (IApplication.getInstance().resources.displayMetrics.widthPixels - DensityUtil.dip2px(104f)) / 2

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            mInflater.inflate(
                R.layout.item_work_show, parent,
                false
            )
        )
    }

    fun setActionLikeListener(listener: ActionLikeListener) {
        mActionLikeListener = listener
    }


    /**
     * Views are looked up once per holder. Holders are reused for other items, so every bind sets
     * each view's visibility explicitly in both branches.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<GuardianTaskEdge>.ViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.item_work_avatar)
        private val name = itemView.findViewById<TextView>(R.id.item_work_name)
        private val likesCount = itemView.findViewById<TextView>(R.id.item_action_like_num)
        private val content = itemView.findViewById<TextView>(R.id.item_work_content)
        private val mediaLayout = itemView.findViewById<ConstraintLayout>(R.id.item_work_media_layout)
        private val audioLayout = itemView.findViewById<AudioLayout>(R.id.show_audio_layout)
        private val image = itemView.findViewById<SelectableRoundedImageView>(R.id.show_image)
        private val imageCount = itemView.findViewById<TextView>(R.id.show_image_count)
        private val videoLayout = itemView.findViewById<FrameLayout>(R.id.item_video_layout)
        private val videoCover = itemView.findViewById<ImageView>(R.id.item_video_cover)

        override fun bindItemPayload(item: GuardianTaskEdge, position: Int) {
            // A null node or null like counts as not liked and gets the outline icon.
            val icon = ContextCompat.getDrawable(
                mContext,
                if (item.node?.like?.isLiked == true) R.drawable.ic_liked_in_comments else R.drawable.ic_like_in_comments
            )
            likesCount.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            // The count is the size of likedList, not a stored total. Zero shows an empty label
            // instead of "0".
            val likeCount = item.node?.likedList?.size ?: 0
            likesCount.text = if (likeCount == 0) "" else likeCount.toString()
            if (isBanned()) likesCount.visibility = View.GONE else likesCount.visibility = View.VISIBLE
        }

        override fun bindItem(item: GuardianTaskEdge, position: Int) {
            // Everything bindItem reads comes from this metadata, so the cast requires a non-null
            // node whose metaData is an AsGuardianTaskFeed.
            val taskTask = item.node?.metaData as GuardianTaskFeeds.AsGuardianTaskFeed
            avatar.loadUrl(
                mContext,
                taskTask.child()?.avatarUrl(),
                placeholder = IApplication.getInstance().placeCircle,
                circleCrop = true
            )
            name.text = taskTask.child()?.name()
            // Hidden first, so a null content leaves it hidden, since the let block never runs.
            // Blank text is also hidden.
            content.visibility = View.GONE
            taskTask.content()?.let {
                if (it.isNotBlank()) {
                    content.visibility = View.VISIBLE
                    content.text = it.trim()
                } else {
                    content.visibility = View.GONE
                }
            }

            // video
            taskTask.video()?.let {
                videoLayout.visibility = View.VISIBLE
                videoCover.visibility = View.VISIBLE
                val imageAttachment = it.image()
                // A zero height gives a square cover. Otherwise the height is scaled so the width
                // fits imageWidth, with width and height swapped for 90 or 270 degree rotations.
                // For example, 1920x1080 at rotation 0 with imageWidth 384 gives 1080 / 5 = 216px,
                // and at rotation 90 it gives 1920 / 2.8125 = 682px.
                val videoHeight = if (imageAttachment.height().toInt() == 0) {
                    imageWidth.toFloat()
                } else {
                    if (imageAttachment.rotation() % 180 == 0)
                        (imageAttachment.height().toFloat() / (imageAttachment.width().toFloat() / imageWidth))
                    else
                        (imageAttachment.width().toFloat() / (imageAttachment.height().toFloat() / imageWidth))
                }
                val lp: FrameLayout.LayoutParams = videoCover.layoutParams as FrameLayout.LayoutParams
                lp.height = videoHeight.toInt()
                videoCover.layoutParams = lp
                videoCover.loadUrl(mContext, imageAttachment.url(), rotation = imageAttachment.rotation().toFloat())
            } ?: run {
                videoLayout.visibility = View.GONE
                videoCover.visibility = View.GONE
            }

            // Wraps each attachment in an Image with an empty first field, keeping its url,
            // rotation and size.
            val images = ArrayList<Image>()
            taskTask.images()?.forEach { attachment ->
                images.add(
                    Image(
                        "",
                        attachment.url(),
                        attachment.rotation().toFloat(),
                        width = attachment.width().toInt(),
                        height = attachment.height().toInt()
                    )
                )
            }
            // With no images, both views are hidden. With one image, only the picture shows. With
            // more, the first picture shows along with a badge of the total, for example 3 for
            // three images.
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

            // With audio present, the image keeps 4dp radii only on its last two corners; without
            // audio, all four corners are rounded.
            if (taskTask.audio() != null) {
                val audioAttachment = taskTask.audio()
                // A missing duration becomes 0. setAudio is skipped when the url is null, but the
                // layout is still shown.
                val duration = audioAttachment?.duration()?.toLong() ?: 0
                val audioPath = audioAttachment?.url()
                audioPath?.let { audioPath ->
                    audioLayout.setAudio(audioPath, duration)
                }
                audioLayout.setProgressEnable(false)
                image.setCornerRadiiDP(0f, 0f, 4f, 4f)
                audioLayout.visibility = View.VISIBLE
            } else {
                image.setCornerRadiiDP(4f, 4f, 4f, 4f)
                audioLayout.visibility = View.GONE
            }

            // Captured at bind time for the click handler. A null id never equals userId, which is
            // a non-null String.
            val creatorId = taskTask.creator()?.id()
            itemView.setOnClickListener {
                // When the card is shown from the guardian task screen and the current user
                // created the feed, a FinishTaskActivity event is posted instead of opening the
                // detail screen.
                if (isFromGuardianTask && creatorId == userId) {
                    RxBus.get().post(CommonEvent(CommonEvent.FinishTaskActivity))
                } else {
                    DetailActivity.openActivity(
                        unFinishTaskPosition,
                        item.node!!.id,
                        FeedTypeEnum.GUARDIAN_TASK,
                        mContext,
                        true,
                        true
                    )
                }
            }
            // Called last so that a full bind also applies the like state.
            bindItemPayload(item, position)
            likesCount.setClick {
                // Sends the current liked flag and the position captured at bind time, leaving the
                // like or unlike decision to the listener. Requires node and like to be non-null.
                mActionLikeListener?.onActionLikeClick(item.node!!.like!!.isLiked, position)
            }
        }

        /**
         * The height comes from the first image only, using the same zero-height and rotation
         * rules as the video cover.
         */
        private fun showImage(images: ArrayList<Image>) {
            val imageHeight = if (images[0].height == 0) {
                imageWidth.toFloat()
            } else {
                if (images[0].rotation.toInt() % 180 == 0)
                    (images[0].height.toFloat()) / (images[0].width.toFloat() / imageWidth)
                else
                    (images[0].width.toFloat()) / (images[0].height.toFloat() / imageWidth)
            }
            val lp = image.layoutParams as ConstraintLayout.LayoutParams
            lp.height = imageHeight.toInt()
            image.layoutParams = lp
            image.loadUrl(mContext, images[0].path, rotation = images[0].rotation)
            mediaLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Both comparison methods return false, so DiffUtil treats every old row as removed and every
     * new row as inserted.
     */
    class DiffCallback(
        private val oldItems: ArrayList<GuardianTaskEdge>,
        private val newItems: ArrayList<GuardianTaskEdge>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

    }

    /**
     * Implemented by the screen that owns the list to act on like taps.
     */
    interface ActionLikeListener {
        fun onActionLikeClick(isLiked: Boolean, position: Int)
    }
}
