/*
 * Binds paged platform notification edges into list rows and passes each row tap to
 * itemClickCallback with the edge's node. onCreateViewHolder inflates every row into a
 * PlatformNotificationHolder. Its bindItem fills the content, time, link text and link image, then
 * starts refreshTime on the time label. refreshTime keeps at most one pending Runnable per label
 * in the view's tag, so a recycled row drops the timer of the item it showed before. DiffCallback
 * lets DiffUtil match two edge lists by node id and then compare node fields.
 */
package com.obviro.parent.ui.clazz.platformnotification

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.PlatformNotificationQuery
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemPlatformNotificationBinding
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toTimeString
import java.util.Date

/**
 * @Description: 平台通知
 */
class PlatformNotificationAdapter(
        private val mContext: Context,
        var itemClickCallback: (PlatformNotificationQuery.Node?) -> Unit
) : BaseRecyclerListAdapter<PlatformNotificationQuery.Edge>(mContext) {

    /**
     * 消息创建一小时内，每 60 秒刷新一次消息时间
     */
    private fun refreshTime(textView: TextView, node: PlatformNotificationQuery.Edge) {
        // When there is no node or no createdAt, the current time is used, so dif starts near zero
        // and the label is still scheduled for refresh.
        val createTime = textView.run {
            (node.node()?.createdAt()?.toDate()) ?: Date()
        }
        // A recycled row arrives with the previous item's Runnable in its tag, and that Runnable
        // is removed below. Without this, an older node's time could later be written into this
        // label.
        val dif = System.currentTimeMillis() - createTime.time
        (textView.tag as? Runnable)?.let { textView.removeCallbacks(it) }
        textView.tag = null
        // 3600000 ms is one hour. For a message created 59 minutes ago, one update runs after 60
        // s. On that re-entry dif is about 60 minutes, so no further task is posted.
        if (dif < 3600000L) {
            val task = Runnable {
                textView.text = node.node()?.createdAt()?.toTimeString()
                // Re-entering recomputes dif and replaces the tag, so the chain ends by itself
                // once the hour has passed.
                refreshTime(textView, node)
            }
            textView.tag = task
            textView.postDelayed(task, 60000L)
        }
    }

    inner class PlatformNotificationHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: PlatformNotificationQuery.Edge, position: Int) {
            val node = item.node()
            itemView.item_tv_platform_notification_content.text = node?.content()
            itemView.item_platform_notification_time.text = node?.createdAt()?.toTimeString()
            // Called after the text is set, so the label shows a time at once and the timer only
            // handles later minutes.
            refreshTime(itemView.item_platform_notification_time, item)
            itemView.item_tv_platform_notification_link.text = node?.linkText()
            itemView.item_iv_platform_notification_link.loadUrl(mContext, node?.linkImage(), width = DensityUtil.dip2px(48f))
            // The callback receives the node, which is null when the edge has none.
            itemView.setClick {
                itemClickCallback(node)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return PlatformNotificationHolder(mInflater.inflate(R.layout.item_platform_notification, parent, false))
    }

    class DiffCallback(
            private val oldItems: ArrayList<PlatformNotificationQuery.Edge>,
            private val newItems: ArrayList<PlatformNotificationQuery.Edge>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is decided by id alone. Two edges with null nodes, or with nodes whose ids
            // are null, count as the same item.
            return oldItems[oldItemPosition].node()?.id() == newItems[newItemPosition].node()?.id()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Returns true only if every listed field matches. When both nodes are null, each
         * comparison is null == null, so the row counts as unchanged. Any difference, such as a
         * changed isRead, makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition].node()
            val newItem = newItems[newItemPosition].node()
            if (oldItem?.content() != newItem?.content()) return false
            if (oldItem?.createdAt() != newItem?.createdAt()) return false
            if (oldItem?.updatedAt() != newItem?.updatedAt()) return false
            if (oldItem?.link() != newItem?.link()) return false
            if (oldItem?.linkImage() != newItem?.linkImage()) return false
            if (oldItem?.linkText() != newItem?.linkText()) return false
            if (oldItem?.isRead() != newItem?.isRead()) return false
            return true
        }
    }
}

/**
 * Each of these properties calls ItemPlatformNotificationBinding.bind on the row view at every
 * access instead of keeping a binding.
 */
private val View.item_iv_platform_notification_link: ImageView
    get() = ItemPlatformNotificationBinding.bind(this).itemIvPlatformNotificationLink

private val View.item_platform_notification_time: TextView
    get() = ItemPlatformNotificationBinding.bind(this).itemPlatformNotificationTime

private val View.item_tv_platform_notification_content: EmojiAppCompatTextView
    get() = ItemPlatformNotificationBinding.bind(this).itemTvPlatformNotificationContent

private val View.item_tv_platform_notification_link: TextView
    get() = ItemPlatformNotificationBinding.bind(this).itemTvPlatformNotificationLink
