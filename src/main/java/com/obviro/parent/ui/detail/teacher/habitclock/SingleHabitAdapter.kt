/*
 * Shows habit feeds in a base list adapter, one row each with a title, a progress line and an
 * action button. A full bind fills the texts and listeners, while bindItemPayload only sets the
 * button's enabled state and is also called first from bindItem. Taps leave through two callbacks:
 * onClick for the row, and onGoRecord for the button along with the row's position. DiffCallback
 * compares two list snapshots, matching rows by feed id and treating the finished flag, the title
 * and three counts as content.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.fragment.DetailHabitFeedFragment
import com.obviro.library.api.fragment.HabitFeedFragment
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter

class SingleHabitAdapter(
    private val mContext: Context,
    private val onClick: (item: HabitFeedFragment) -> Unit,
    private val onGoRecord: (item: HabitFeedFragment, position: Int) -> Unit,
) : BaseRecyclerListAdapter<DetailHabitFeedFragment>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return HabitHolder(mInflater.inflate(R.layout.item_habit_single, parent, false))
    }

    inner class HabitHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: DetailHabitFeedFragment, position: Int) {
            // The partial update runs first, so the action's enabled state also matches
            // todayIsFinished on every full bind.
            bindItemPayload(item, position)
            val feed = item.fragments().habitFeedFragment()
            itemView.item_title.setText(feed.title())
            // Finished today shows today_has_clock, and otherwise go_habit_clock; in the finished
            // case bindItemPayload also disables the button.
            itemView.item_action.setText(
                mContext.getString(
                    if (item.todayIsFinished()) R.string.today_has_clock else R.string.go_habit_clock
                )
            )
            // habit_publish_info is formatted with the finished count, target days and remainder
            // days in that order, then parsed as HTML in legacy mode, so the string resource may
            // carry markup.
            itemView.item_content.setText(
                Html.fromHtml(
                    mContext.getString(
                        R.string.habit_publish_info,
                        feed.finishedCount(),
                        feed.targetDays(),
                        feed.remainderDays(),
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            )
            // Both listeners capture this bind's feed, and each rebind replaces them; the action
            // reads the holder's current position when tapped.
            itemView.item_action.setOnClickListener {
                val current = adapterPosition
                // adapterPosition is NO_POSITION while the holder has no list position, for
                // example during removal; a tap at that point does nothing.
                if (current != RecyclerView.NO_POSITION) {
                    this@SingleHabitAdapter.onGoRecord(feed, current)
                }
            }
            itemView.setOnClickListener {
                this@SingleHabitAdapter.onClick(feed)
            }
        }

        override fun bindItemPayload(item: DetailHabitFeedFragment, position: Int) {
            super.bindItemPayload(item, position)
            itemView.item_action.isEnabled = !item.todayIsFinished()
        }
    }

    class DiffCallback(
        private val olds: ArrayList<DetailHabitFeedFragment>,
        private val news: ArrayList<DetailHabitFeedFragment>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return olds.size
        }

        override fun getNewListSize(): Int {
            return news.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows with equal feed ids count as the same item, so a row whose id changes is seen
            // as a removal plus an insertion.
            return olds[oldItemPosition].fragments().habitFeedFragment().id() ==
                    news[newItemPosition].fragments().habitFeedFragment().id()
        }

        /**
         * The finished flag, title and counts all count as content, so a change to any of them
         * triggers a rebind through this diff.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = olds[oldItemPosition]
            val new = news[newItemPosition]
            val oldFeed = old.fragments().habitFeedFragment()
            val newFeed = new.fragments().habitFeedFragment()
            return old.todayIsFinished() == new.todayIsFinished() &&
                    oldFeed.title() == newFeed.title() &&
                    oldFeed.finishedCount() == newFeed.finishedCount() &&
                    oldFeed.targetDays() == newFeed.targetDays() &&
                    oldFeed.remainderDays() == newFeed.remainderDays()
        }
    }
}
