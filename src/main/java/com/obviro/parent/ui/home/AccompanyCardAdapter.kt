/*
 * Shows home-screen companion cards in a RecyclerView, with a fixed header view at position 0 and
 * card rows after it. onCreateViewHolder picks the header holder or inflates a card holder. The
 * card holder binds the title, background tint and logo, then hands off to bindItemPayload for
 * margins, statistics and the read/finished badges. Clicking a card calls onCardClick and then
 * markRead. markRead replaces the list entry with a read copy and notifies a payload change, so
 * the badges are bound again.
 */
package com.obviro.parent.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.model.HomeCompanion
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.LogUtils

import io.sentry.Sentry

class AccompanyCardAdapter(private val mContext: Context, private val headerView: View,
                           private val onCardClick: ((HomeCompanion) -> Unit),
                           private val onCardRecord: ((HomeCompanion) -> Unit)) :
    BaseRecyclerListAdapter<HomeCompanion>(mContext) {

    /**
     * Converted from dp to px once, when the adapter is built; bindItemPayload uses them for the
     * start margin of position 0 and the end margin of the last position.
     */
    private val margin12 = DensityUtil.dip2px(12.toFloat())
    private val margin4 = DensityUtil.dip2px(4.toFloat())
    private val margin0 = DensityUtil.dip2px(0.toFloat())

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_NORMAL = 1

        // Upper limit returned by getItemCount; the header row at position 0 counts toward it.
        const val MAX_ACCOMPANY_COUNT = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header whatever the data holds; every other position is a card.
        return if (position == 0) TYPE_HEADER else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<HomeCompanion>.ViewHolder {
        // Every header holder wraps the same headerView instance that was passed to the
        // constructor.
        return if (viewType == TYPE_HEADER) HeaderViewHolder(headerView) else {
            val itemView = mInflater.inflate(R.layout.item_accompany_card, parent, false)
            NormalViewHolder(itemView)
        }
    }

    inner class HeaderViewHolder constructor(itemView: View) : ViewHolder(itemView) {
        /**
         * Binds nothing, so the header is shown exactly as it was passed in.
         */
        override fun bindItem(item: HomeCompanion, position: Int) {
        }
    }

    inner class NormalViewHolder constructor(itemView: View) : ViewHolder(itemView) {

        override fun bindItem(item: HomeCompanion, position: Int) {
            itemView.card_title?.text = getTitle(item)

            // If backgroundColor cannot be parsed, the error is logged and reported to Sentry, and
            // the view keeps whatever tint it had before.
            try {
                itemView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.backgroundColor)))
            } catch (e: Exception) {
                LogUtils.d("解析背景色失败")
                Sentry.capture(e)
            }

            // 课程logo
            itemView.card_logo?.loadUrl(this@AccompanyCardAdapter.mContext, item.image?.url, 4f)

            // 其他绑定
            bindItemPayload(item, position)

            // onCardClick runs first and sees the unread item; markRead then swaps in the read
            // copy and refreshes the row.
            itemView.setOnClickListener {
                this@AccompanyCardAdapter.onCardClick(item)

                // 点击后立即标记已读
                this@AccompanyCardAdapter.markRead(item, position)
            }
            itemView.card_action_record?.setOnClickListener {
                this@AccompanyCardAdapter.onCardRecord(item)
            }
        }

        /**
         * Joins the subtitle and the title, e.g. sceneTitle "A" and title "B" give "A | B"; a null
         * or empty sceneTitle gives just "B".
         */
        private fun getTitle(item: HomeCompanion): String {

            val user = item

            val builder = StringBuilder()

            // title
            val mainTitle = user.title

            // 副标题
            if (!user.sceneTitle.isNullOrEmpty()) {
                builder.append(user.sceneTitle).append(" | ")
            }
            builder.append(mainTitle)
            return builder.toString()
        }

        /**
         * Called at the end of bindItem; it sets the parts that depend on position and read state.
         */
        override fun bindItemPayload(item: HomeCompanion, position: Int) {
            super.bindItemPayload(item, position)

            // 设置margin
            (itemView.layoutParams as RecyclerView.LayoutParams).let {
                // With itemCount 2, position 1 gets start 0 and end 4dp; position 0 gets start
                // 12dp and end 0.
                it.marginStart = if (position == 0) margin12 else margin0
                it.marginEnd = if (position == this@AccompanyCardAdapter.itemCount - 1) margin4 else margin0
                itemView.layoutParams = it
            }

            // 拼接统计信息: 部分卡片没有浏览人数
            itemView.card_statistic?.let {
                val content = StringBuilder()
                if (!item.ability.isNullOrEmpty()) {
                    content.append(item.ability)
                }
                if (item.readsCount > 0) {
                    val viewCount = mContext.getString(R.string.view_count, item.readsCount)
                    if (content.isNotEmpty()) {
                        content.append(" ∣ ")
                    }
                    content.append(viewCount)
                }
                it.text = content.toString()
            }

            // 初始化状态
            itemView.card_newest?.visibility = View.GONE
            itemView.card_dot?.visibility = View.GONE

            // 设置其他的可视性
            if (item.isRead) {
                // NO.2
                itemView.card_action_view?.visibility = View.GONE

                if (item.isFinished) {
                    // NO.3
                    // 已学完
                    itemView.card_action_record?.visibility = View.GONE
                    itemView.card_finished?.visibility = View.VISIBLE
                } else {
                    // NO.4
                    // 有课程报告
                    itemView.card_action_record?.visibility = View.VISIBLE
                    itemView.card_finished?.visibility = View.GONE
                }

            } else {
                // NO.1
                itemView.card_action_view?.visibility = View.VISIBLE

                // An unread card at position 0 gets the "newest" badge; other unread cards get the
                // dot.
                if (position == 0) {
                    itemView.card_newest?.visibility = View.VISIBLE
                } else {
                    itemView.card_dot?.visibility = View.VISIBLE
                }
                itemView.card_action_record?.visibility = View.GONE
                itemView.card_finished?.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        var count = super.getItemCount()
        // For example, 5 items in the list give a count of 2.
        if (count > MAX_ACCOMPANY_COUNT) {
            count = MAX_ACCOMPANY_COUNT
        }
        return count
    }

    // 标记已读
    fun markRead(item: HomeCompanion, position: Int) {
        // 更新数据
        this.itemList[position] = item.copy(isRead = true)
        // The position is sent as a non-null payload, so RecyclerView can rebind the existing
        // holder with payloads instead of replacing the row's view.
        notifyItemChanged(position, position)
    }

}
