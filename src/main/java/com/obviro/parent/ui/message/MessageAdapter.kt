/*
 * Binds each MessageFragment to an item_message row: avatar and creator name, then a deleted
 * label, a like icon or the message text, a relative time, and a preview that is text, an image
 * (with a video badge for videos) or a padded voice icon for any other preview type. Rows are
 * recycled, so every view that one branch changes (visibility, text, compound drawable, padding,
 * background) is set again by the other branches on each bind. A tap sends likes and comments to a
 * detail screen chosen by feed type, and other message types to their redirect URL. Items whose
 * node() is null are skipped.
 */
package com.obviro.parent.ui.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.library.api.fragment.MessageFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.MessageEnum
import com.obviro.library.api.type.PreviewEnum
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.inviteshare.BookShareActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.descriptionDetail
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate

class MessageAdapter(val mContext: Context): BaseRecyclerListAdapter<MessageFragment>(mContext){
    /**
     * Converted to pixels once, when the adapter is created: the voice icon is a 16dp square and
     * iconPadding insets it by 20dp on every side of the thumbnail.
     */
    private val iconVoiceWidth = DensityUtil.dip2px(16f)
    private val iconPadding = DensityUtil.dip2px(20f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_message, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up every row view once, when the holder is created, so that bindItem only sets their
     * values.
     */
    inner class ViewHolder(itemView: View): BaseRecyclerListAdapter<MessageFragment>.ViewHolder(itemView){
        private val itemAvatar: ImageView = itemView.findViewById(R.id.item_message_avatar)
        private val itemName: TextView = itemView.findViewById(R.id.item_message_name)
        private val itemContent: TextView = itemView.findViewById(R.id.item_message_content)
        private val itemDeleted: TextView = itemView.findViewById(R.id.item_message_deleted)
        private val itemTime: TextView = itemView.findViewById(R.id.item_message_time)

        private val itemThumbText: TextView = itemView.findViewById(R.id.item_message_thumb_text)
        private val itemThumbImage: ImageView = itemView.findViewById(R.id.item_message_thumb_image)
        private val itemThumbVideo: ImageView = itemView.findViewById(R.id.item_message_video)

        /**
         * The click listener is set again on each bind, so a recycled row always acts on the node
         * it now shows.
         */
        override fun bindItem(item: MessageFragment, position: Int) {
            item.node()?.let { node ->
                // 头像
                itemAvatar.loadUrl(mContext, node.avatar(), placeholder = IApplication.getInstance().placeCircle, circleCrop = true)
                itemName.text = node.creatorName()
                // 内容
                if (node.isDeleted) {
                    itemDeleted.visibility = View.VISIBLE
                    // The content becomes INVISIBLE here, while in the other branch the deleted
                    // label becomes GONE.
                    itemContent.visibility = View.INVISIBLE
                } else {
                    itemContent.visibility = View.VISIBLE
                    itemDeleted.visibility = View.GONE
                    when (node.type()) {
                        MessageEnum.LIKE -> {
                            // A like shows only the like drawable at the start of the content; the
                            // text is cleared so a recycled row's earlier message does not appear
                            // beside it.
                            itemContent.text = ""
                            itemContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_liked_in_comments), null, null, null)
                        }
                        else -> {
                            itemContent.text = node.content()
                            // Clearing the compound drawables removes a like icon left by an
                            // earlier bind of this row.
                            itemContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }
                    }
                }
                // createdAt() is parsed by toDate() and then formatted for display by
                // descriptionDetail().
                itemTime.text = node.createdAt().toDate().descriptionDetail()

                // 缩略图或文字
                itemThumbVideo.visibility = if(node.preview().type() == PreviewEnum.VIDEO) View.VISIBLE else View.GONE
                // The TEXT branch does not touch the image's padding or background; the
                // IMAGE/VIDEO branch resets them before the row next shows an image.
                when (node.preview().type()) {
                    PreviewEnum.TEXT -> {
                        itemThumbText.visibility = View.VISIBLE
                        itemThumbImage.visibility = View.GONE
                        itemThumbText.text = node.preview().content()
                    }
                    PreviewEnum.IMAGE, PreviewEnum.VIDEO -> {
                        itemThumbText.visibility = View.GONE
                        itemThumbImage.visibility = View.VISIBLE
                        itemThumbImage.loadUrl(mContext, node.preview().content(), placeholder = IApplication.getInstance().placeSquareCorner, centerCrop = true)
                        // These resets undo the voice branch's padding and grey background;
                        // without them, an image in a recycled row would be shrunk and framed in
                        // grey.
                        itemThumbImage.setPadding(0, 0, 0, 0)
                        itemThumbImage.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent))
                    }
                    else -> {
                        itemThumbText.visibility = View.GONE
                        itemThumbImage.visibility = View.VISIBLE
                        // Covers every preview type not matched above. A padded drawable on a
                        // light grey background replaces any loaded image.
                        val icon = ContextCompat.getDrawable(mContext, R.drawable.ic_voice)
                        icon?.setBounds(0, 0, iconVoiceWidth, iconVoiceWidth)
                        itemThumbImage.setImageDrawable(icon)
                        itemThumbImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                        itemThumbImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3))
                    }
                }

                // Only LIKE and COMMENT messages are routed by feed type; any other message type
                // falls through to the redirect URL.
                itemView.setClick {
                    when (node.type()) {
                        MessageEnum.LIKE, MessageEnum.COMMENT -> {
                            when (node.feedType()) {
                                FeedTypeEnum.GUARDIAN_TASK -> {
                                    // A missing feedId makes the tap do nothing. The !! on the
                                    // next line relies on feedType() returning the same non-null
                                    // value it was just matched against.
                                    val feedId = node.feedId() ?: return@setClick
                                    val feedType = node.feedType()!!
                                    DetailActivity.openActivity(-1, feedId, feedType, mContext, false, false)
                                }
                                // Activity and habit clock feeds open the same DetailActivity,
                                // with the same arguments as task feeds.
                                FeedTypeEnum.GUARDIAN_ACTIVITY, FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> {
                                    val feedId = node.feedId() ?: return@setClick
                                    val feedType = node.feedType()!!
                                    DetailActivity.openActivity(-1, feedId, feedType, mContext, false, false)
                                }
                                FeedTypeEnum.COMPANION_FEED -> {
                                    val feedId = node.feedId() ?: return@setClick
                                    val feedType = node.feedType()!!
                                    DetailActivity.openActivity(-1, feedId, feedType, mContext, false, false)
                                }
                                FeedTypeEnum.TEACHER_ACTIVITY -> {
                                    val feedId = node.feedId() ?: return@setClick
                                    // Teacher activity feeds need only the feed id, not the feed
                                    // type.
                                    TeacherDetailActivity.start(mContext, feedId)
                                }
                                FeedTypeEnum.ALBUM_SHARE -> {
                                    // The album share screen opens only when a feedId is present;
                                    // otherwise the tap is ignored.
                                    node.feedId()?.let { BookShareActivity.start(mContext, it) }
                                }
                                else -> {
                                }
                            }
                        }
                        else -> {
                            // A null or blank redirectUrl makes the tap do nothing. Feed types
                            // with no branch above, such as those in the empty else, also ignore
                            // taps.
                            if(!node.redirectUrl().isNullOrBlank()) WebActivity.start(node.redirectUrl()!!, mContext)
                        }
                    }
                }
            }
        }
    }
}
