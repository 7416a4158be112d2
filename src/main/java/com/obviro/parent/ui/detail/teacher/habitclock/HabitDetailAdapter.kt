/*
 * Lays out a habit clock feed as a staggered grid: a header view at position 0, full-width
 * placeholder stubs for edges without a node, and two-column habit cells for the rest. A cell
 * shows the creator avatar, child name, finished count, trimmed content, the first media item
 * sized to the column width, an optional audio bar and a like count. Like clicks go out through
 * ActionLikeListener with the cell's current liked state and position. bindItemPayload rebinds
 * only the like views, so a partial refresh updates likes without rebuilding the cell.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.fragment.ClazzHabitFeedFragment
import com.obviro.library.api.fragment.GuardianHabitFragment
import com.obviro.library.api.fragment.MyHabitFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.library.bean.Video
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.GuardianHabitEdge
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.transFormMediaList
import com.obviro.parent.widgets.AudioLayout

/**
 * Position 0 always shows mHeaderView and other positions read itemList[position], so the first
 * list element is never drawn as a cell; onlyMy only picks the empty-state layout.
 */
class HabitDetailAdapter(val mContext: Context, private val mHeaderView: View, private val onlyMy: Boolean): BaseRecyclerListAdapter<GuardianHabitEdge>(mContext) {
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_CELL = 2
        const val TYPE_STUB_NO_DATA = 3
        const val TYPE_STUB_SELF_VISIBLE = 4
    }

    val userId: String by Preference("userId", "")
    private var mActionLikeListener: HabitDetailAdapter.ActionLikeListener? = null
    /**
     * Column width in pixels: the screen width minus 88dp, halved. On a 1080-pixel screen where
     * 88dp is 264 pixels, it is (1080 - 264) / 2 = 408.
     */
    private val imageWidth = (IApplication.getInstance().resources.displayMetrics.widthPixels - DensityUtil.dip2px(88f)) / 2

    /**
     * Items match by node id, so two edges with null nodes count as the same item.
     */
    class DiffCallback(private val oldItems: ArrayList<GuardianHabitEdge>, private val newItems: ArrayList<GuardianHabitEdge>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].node?.id == newItems[newItemPosition].node?.id

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Returning false makes every matched item rebind, even when its id is unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }

    interface ActionLikeListener {
        fun onActionLikeClick(isLiked: Boolean, position: Int)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setActionLikeListener(listener: HabitDetailAdapter.ActionLikeListener) {
        mActionLikeListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderHolder(mHeaderView)
            // The same no-data view type inflates a different empty layout in the "only my" list
            // than in the full list.
            TYPE_STUB_NO_DATA -> if (onlyMy) StubHolder(mInflater.inflate(R.layout.default_habit_my_none, parent,false))
                                 else StubHolder(mInflater.inflate(R.layout.default_habit_detail_none, parent, false))
            TYPE_STUB_SELF_VISIBLE -> StubHolder(mInflater.inflate(R.layout.default_habit_detail_invisible, parent, false))
            else -> HabitHolder(mInflater.inflate(R.layout.item_habit_work, parent, false))
        }
    }

    /**
     * Position 0 is the header whatever itemList[0] holds; a null node picks a stub type, and
     * onlySelfVisible decides which stub.
     */
    override fun getItemViewType(position: Int) =
        when {
            position == 0 -> {
                TYPE_HEADER
            }
            itemList[position].node == null -> {
                if (itemList[position].onlySelfVisible)
                    TYPE_STUB_SELF_VISIBLE
                else TYPE_STUB_NO_DATA
            }
            else -> {
                TYPE_CELL
            }
        }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // The cast throws ClassCastException unless the RecyclerView uses
        // StaggeredGridLayoutManager.
        val p = layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Only habit cells share the grid columns; header and stubs span the full width
        p.isFullSpan = getItemViewType(holder.adapterPosition) != TYPE_CELL
        holder.itemView.layoutParams = p
    }

    inner class HeaderHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: GuardianHabitEdge, position: Int) {
        }
    }

    inner class StubHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: GuardianHabitEdge, position: Int) {
        }
    }

    inner class HabitHolder(itemView: View) : ViewHolder(itemView){
        private val avatar: ImageView = itemView.findViewById(R.id.item_habit_avatar)
        private val name: TextView = itemView.findViewById(R.id.item_habit_name)
        private val times: TextView = itemView.findViewById(R.id.item_habit_times)
        private val likesCount: TextView = itemView.findViewById(R.id.item_action_like_num)
        private val content: TextView = itemView.findViewById(R.id.item_habit_content)
        private val mediaLayout: ConstraintLayout = itemView.findViewById(R.id.item_habit_media_layout)
        private val audioLayout: AudioLayout = itemView.findViewById(R.id.show_audio_layout)
        private val imageView: SelectableRoundedImageView = itemView.findViewById(R.id.show_image)
        private val imageCount: TextView = itemView.findViewById(R.id.show_image_count)
        private val videoLayout: FrameLayout = itemView.findViewById(R.id.item_video_layout)
        private val videoCover: ImageView = itemView.findViewById(R.id.item_video_cover)

        /**
         * Binds the like views, then the metadata, then the click handlers, which capture this
         * binding's node and position.
         */
        override fun bindItem(item: GuardianHabitEdge, position: Int) {
            bindItemPayload(item, position)

            // Node-less edges are drawn by StubHolder, so this return only guards the smart cast.
            val node = item.node ?: return

            // Both metadata types carry a GuardianHabitFragment; any other metadata type binds
            // nothing here.
            when (val metadata = node.metaData) {
                is ClazzHabitFeedFragment.Metadata -> {
                    bindMetaData(metadata.fragments().guardianHabitFragment())
                }
                is MyHabitFeedFragment.Metadata -> {
                    bindMetaData(metadata.fragments().guardianHabitFragment())
                }
            }

            itemView.setOnClickListener {
                DetailActivity.openActivity(position, node.id, FeedTypeEnum.GUARDIAN_HABIT_CLOCK, mContext, false, false)
            }
            bindItemPayload(item, position)
            // The listener gets the liked state read at click time, false when the like data is
            // null, and decides the new state from it.
            likesCount.setClick {
                val isLikedState = node.like?.isLiked
                mActionLikeListener?.onActionLikeClick(isLikedState?:false, position)
            }
        }

        /**
         * Every field is read null-safely, so a null fragment gives a blank name and null creator
         * and finished values.
         */
        private fun bindMetaData(guardianHabit: GuardianHabitFragment?) {
            avatar.loadUrl(
                mContext,
                guardianHabit?.creator()?.avatarUrl(),
                placeholder = IApplication.getInstance().getPlaceCircle(),
                circleCrop = true
            )
            name.text = guardianHabit?.child()?.name()
            times.text = mContext.getString(R.string.habit_clock_day, guardianHabit?.finishedNumber())

            // Content is hidden first so a recycled cell never keeps the previous text; it shows
            // only when non-blank, and then trimmed.
            content.visibility = View.GONE
            guardianHabit?.content()?.let {
                if (it.isNotBlank()) {
                    content.visibility = View.VISIBLE
                    content.text = it.trim()
                } else
                    content.visibility = View.GONE
            }

            val list = arrayListOf<Media>()

            // Each media fragment is turned into a Media; entries for which transFormMediaList
            // returns null are left out.
            guardianHabit?.medias()?.forEach {
                val media = it.fragments().mediaFragment().fragments()

                transFormMediaList(
                    media.imageFragment(),
                    media.videoFragment()
                )?.let { it1 -> list.add(it1) }
            }

            if (list.isEmpty()) {
                imageView.visibility = View.GONE
                imageCount.visibility = View.GONE
            }

            // Only the first media item is shown: its video if it has one, otherwise its image.
            videoLayout.visibility = View.GONE
            list.firstOrNull()?.video?.let {
                showVideo(it)
            } ?: list.firstOrNull()?.image?.let {
                showImage(it)
            }

            // The count badge appears only for two or more items, so three media show "3" over the
            // first one.
            if (list.size > 1) {
                imageCount.visibility = View.VISIBLE
                imageCount.text = list.size.toString()
            } else {
                imageCount.visibility = View.GONE
            }

            // A missing duration plays as 0. With audio under the image, the image has zero radius
            // on the first two corners given to setCornerRadiiDP and 4dp on the other two; without
            // audio all four corners are 4dp.
            if (guardianHabit?.audio() != null) {
                val audioLen = guardianHabit.audio()?.duration()?.toLong() ?: 0
                guardianHabit.audio()?.url()?.let {
                    audioLayout.setAudio(it, audioLen)
                }

                audioLayout.setProgressEnable(false)
                imageView.setCornerRadiiDP(0f, 0f, 4f, 4f)
                audioLayout.visibility = View.VISIBLE
            } else {
                imageView.setCornerRadiiDP(4f, 4f, 4f, 4f)
                audioLayout.visibility = View.GONE
            }
        }

        /**
         * Hides the image view and sizes the cover to the column width; with no cover, the height
         * falls back to imageWidth and nothing is loaded.
         */
        private fun showVideo(video: Video) {
            imageView.visibility = View.GONE
            videoLayout.visibility = View.VISIBLE

            videoCover.visibility = View.VISIBLE
            val cover = video.cover

            val height = calculateHeight(
                cover?.width,
                cover?.height,
                cover?.rotation
            )

            val layoutParams = videoCover.layoutParams
            (layoutParams as FrameLayout.LayoutParams).height = height
            videoCover.layoutParams = layoutParams
            cover?.let {
                videoCover.loadUrl(
                    mContext,
                    it.path,
                    corner = 4f,
                    rotation = cover.rotation
                )
            }
        }

        /**
         * The height is set before the load, so the cell keeps its size while the picture arrives.
         */
        private fun showImage(image: Image) {
            val height = calculateHeight(
                image.width,
                image.height,
                image.rotation
            )

            val layoutParams = imageView.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).height = height
            imageView.layoutParams = layoutParams
            imageView.loadUrl(
                mContext,
                image.path,
                rotation = image.rotation
            )

            imageView.visibility = View.VISIBLE
        }

        // Scales the media height to the column width; rotated media swap width and height
        private fun calculateHeight(width: Int?, height: Int?, angle: Float?): Int {
            // A missing or zero dimension gives a square of imageWidth, and this check also
            // prevents a division by zero.
            if (width == null || height == null || width == 0 || height == 0) {
                return imageWidth
            }
            // The angle is cut down to an int, so 90.7 is treated as 90.
            val angleF = angle?.toInt() ?: 0
            // With imageWidth 408, a 1200x900 image at 0 degrees gets 900 / (1200 / 408) = 306; at
            // 90 degrees the sides swap and it gets 1200 / (900 / 408) = 544.
            return if (angleF % 180 == 0) (height / (width.toFloat() / imageWidth)).toInt() else (width / (height.toFloat() / imageWidth)).toInt()
        }

        /**
         * Touches only the like icon, count and visibility, so a payload update for likes leaves
         * the media and text alone.
         */
        override fun bindItemPayload(item: GuardianHabitEdge, position: Int) {
            val node = item.node
            likesCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, if (
                    node?.like?.isLiked == true) R.drawable.ic_liked_in_comments else R.drawable.ic_like_in_comments), null, null, null)

            // An empty liked list shows no number next to the icon.
            likesCount.text = if (node?.likedList?.size != 0) node?.likedList?.size.toString() else ""

            // When isBanned is true the like count view is hidden, which also removes its click
            // target.
            if (isBanned) {
                likesCount.visibility = View.GONE
            } else {
                likesCount.visibility = View.VISIBLE
            }
        }
    }
}
