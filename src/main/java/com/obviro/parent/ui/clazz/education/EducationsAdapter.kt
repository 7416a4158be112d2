/*
 * Shows a list of feed edges as one of three row kinds, and getItemViewType picks the kind from
 * whether each edge has a node and metadata. ItemHolder fills a row from either the habit-clock
 * fragment or the teacher-task fragment. The mFinished flag passed at construction changes both
 * how the action button looks and where a click leads. Each click first writes the row's adapter
 * position into the Preference-backed property and then calls jumpDetail, which opens the matching
 * activity. DiffCallback compares two edge lists by node id and by the fields the row shows.
 */
package com.obviro.parent.ui.clazz.education

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obviro.library.api.CoEducationFeedsQuery.Edge
import com.obviro.library.api.CoEducationFeedsQuery.Node
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.utils.description
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toDate

/**
 * 家园共育 列表
 */
class EducationsAdapter(private val mFinished: Boolean, private val mContext: Context) :
    BaseRecyclerListAdapter<Edge>(mContext) {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder turns them into
     * holders.
     */
    companion object {
        const val TYPE_STUB = 1
        const val TYPE_ELEMENT = 2
        const val TYPE_DIVIDER = 3
    }

    /**
     * Converted from dp to pixels once per adapter and reused by every bindItemPayload call.
     */
    private val margin4 = DensityUtil.dip2px(4f)
    private val margin8 = DensityUtil.dip2px(8f)
    private val margin16 = DensityUtil.dip2px(16f)

    /**
     * Delegated to Preference with key "unFinishTaskClickPosition" and default 0. Both click
     * listeners in ItemHolder write the clicked row's adapter position here before navigating.
     */
    private var unFinishTaskPosition by Preference("unFinishTaskClickPosition", 0)

    /**
     * TYPE_ELEMENT has no branch of its own: it and any other code fall into the else branch and
     * get an ItemHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_STUB -> {
                val view = mInflater.inflate(R.layout.item_habit_no_wait_content, parent, false)
                StubHolder(view)
            }
            TYPE_DIVIDER -> {
                val view = mInflater.inflate(R.layout.item_educaitons_divider, parent, false)
                DividerHolder(view)
            }
            else -> {
                val view = mInflater.inflate(R.layout.item_educations, parent, false)
                ItemHolder(view)
            }
        }
    }

    /**
     * The null node is checked first so metadata() is never called on null. An edge without a node
     * becomes a divider, a node without metadata becomes a stub, and anything else becomes a full
     * item.
     */
    override fun getItemViewType(position: Int): Int {
        val node = itemList[position].node()
        return when {
            node == null -> TYPE_DIVIDER
            node.metadata() == null -> TYPE_STUB
            else -> TYPE_ELEMENT
        }
    }

    // 点击跳转
    private fun jumpDetail(item: Node?, position: Int, clickAction: Boolean) {
        // Nothing happens if the node or its id is null. Types other than teacher task and habit
        // clock reach the empty else branch and are ignored.
        item?.let {
            it.id()?.let { id ->
                when (it.type()) {
                    FeedTypeEnum.TEACHER_TASK -> {
                        // In the finished list, a teacher task opens the detail of the finished
                        // guardian task by that guardian task's own id, not by the feed id. If any
                        // link in that chain is null, the click does nothing.
                        if (mFinished) {
                            it.metadata()?.fragments()?.teacherTaskFeedFragment()?.finishedGuardianTaskFeed()
                                    ?.id()?.let { guardianTaskId ->
                                        DetailActivity.openActivity(0, guardianTaskId, FeedTypeEnum.GUARDIAN_TASK, mContext, false, true)
                                    }
                        } else {
                            // In the unfinished list, a teacher task opens the task screen with
                            // the feed id.
                            TaskActivity.start(mContext, id, false)
                        }
                    }
                    FeedTypeEnum.HABIT_CLOCK -> {
                        // In the finished list, a habit clock always opens the teacher habit
                        // screen, whichever control was clicked.
                        if (mFinished) {
                            TeacherHabitActivity.start(mContext, id)
                        } else {
                            val habitBean = it.metadata()?.fragments()?.habitFeedFragment()
                            // Only a tap on the action button of an unfinished habit opens the
                            // editor. It passes the habit fragment as Gson JSON and the bound
                            // position. A tap on the row itself opens the habit screen.
                            if (clickAction) {
                                PublishActivity.editFeed(mContext, id, FeedTypeEnum.HABIT_CLOCK, null, Gson().toJson(habitBean), position, null)
                            } else {
                                TeacherHabitActivity.start(mContext, id)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 习惯打卡提示
     */
    inner class StubHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Stub rows show a fixed layout, so binding has nothing to fill in.
         */
        override fun bindItem(item: Edge, position: Int) {
            // 习惯打卡提示
        }
    }

    /**
     * Divider rows carry no data to bind.
     */
    inner class DividerHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
        }
    }

    /**
     * The child views are looked up once per holder and reused on every rebind.
     */
    inner class ItemHolder(itemView: View) : ViewHolder(itemView) {
        // 通知类型,习惯打卡
        private val eduType = itemView.findViewById<TextView>(R.id.item_type)
        // 发布老师头像
        private val eduAvatar = itemView.findViewById<ImageView>(R.id.item_avatar)
        // 习惯名,任务名
        private val eduTitle = itemView.findViewById<EmojiAppCompatTextView>(R.id.education_title)
        // 习惯 已完成
        private val eduFinished = itemView.findViewById<ImageView>(R.id.task_finished)
        // 习惯描述
        private val eduContent = itemView.findViewById<EmojiAppCompatTextView>(R.id.task_content)
        // 发起人和发起时间
        private val eduPublishInfo = itemView.findViewById<TextView>(R.id.edu_publish_info)
        // 有几条反馈,截止时间
        private val eduHasFinishedCount = itemView.findViewById<TextView>(R.id.task_has_finished_count)
        // 习惯打卡,作业反馈
        private val eduAction = itemView.findViewById<TextView>(R.id.task_action)

        override fun bindItem(item: Edge, position: Int) {
            // Margins are applied before content, through the same method the base adapter calls
            // for payload-only updates.
            bindItemPayload(item, position)

            val node = item.node()
            // Defaults to false when there is no habit fragment, so teacher tasks always count as
            // not expired here.
            val isExpired = node?.metadata()?.fragments()?.habitFeedFragment()?.isExpired() ?: false
            // eduAction 操作(习惯打卡,作业反馈,习惯结束)
            // eduFinished 习惯已完成
            if (mFinished) {
                eduAction.text = mContext.getString(R.string.today_has_clock)
                eduAction.visibility = if (node?.type() == FeedTypeEnum.HABIT_CLOCK && !isExpired) View.VISIBLE else View.GONE
                eduFinished.visibility = if ((node?.type() == FeedTypeEnum.HABIT_CLOCK && isExpired) || node?.type() == FeedTypeEnum.TEACHER_TASK) View.VISIBLE else View.GONE
                val finishDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_liet_habitclock_success)
                eduAction.setCompoundDrawablesRelativeWithIntrinsicBounds(finishDrawable, null, null, null)
                eduAction.isEnabled = false
            } else {
                // Unfinished list: the action is always shown and the badge hidden, and the type
                // branch below sets the text, icon and enabled state.
                eduAction.visibility = View.VISIBLE
                eduFinished.visibility = View.GONE
                // 成功图标
                val finishDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_liet_habitclock_success)
                // 待办图标
                val waitDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_liet_habitclock_12)
                // 拍照图标
                val publishDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_camera_12)

                when (node?.type()) {
                    FeedTypeEnum.HABIT_CLOCK -> {
                        // An expired habit shows the "ended" text with the success icon and cannot
                        // be clicked. An active one shows the clock-in text with the waiting icon.
                        eduAction.text = mContext.getString(if (isExpired) R.string.has_end else R.string.go_habit_clock)
                        val waitDrawableV1 = if (isExpired) finishDrawable else waitDrawable
                        eduAction.setCompoundDrawablesRelativeWithIntrinsicBounds(waitDrawableV1, null, null, null)
                        eduAction.isEnabled = !isExpired
                    }
                    FeedTypeEnum.TEACHER_TASK -> {
                        eduAction.text = mContext.getString(R.string.go_record)
                        eduAction.isEnabled = true
                        eduAction.setCompoundDrawablesRelativeWithIntrinsicBounds(publishDrawable, null, null, null)
                    }
                    else -> { }
                }
            }

            // eduType 类型
            val typeName = when (node?.type()) {
                FeedTypeEnum.HABIT_CLOCK -> R.string.habit_clock
                FeedTypeEnum.TEACHER_TASK -> R.string.home_task
                else -> R.string.pls_upgrade_app
            }
            val typeColorId = when (node?.type()) {
                FeedTypeEnum.HABIT_CLOCK -> R.color.color_23D1E4
                FeedTypeEnum.TEACHER_TASK -> R.color.color_FF646E
                else -> R.color.colorAccent
            }

            eduType.text = mContext.getString(typeName)
            // The type colour is applied as a tint on the label's existing background.
            eduType.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, typeColorId))

            when (node?.type()) {
                FeedTypeEnum.HABIT_CLOCK -> {
                    val habitBean = node?.metadata()?.fragments()?.habitFeedFragment()
                    // eduAvatar 图片
                    eduAvatar.loadUrl(mContext, habitBean?.teacher()?.avatarUrl(), circleCrop = true)
                    // eduTitle 习惯名
                    eduTitle.text = habitBean?.title()?.trim()
                    // eduContent 描述
                    eduContent.text = habitBean?.content()?.trim()
                    // eduPublishInfo 发起人 发起时间
                    val date = node?.createdAt()?.toDate()?.description()
                    eduPublishInfo.text = mContext.getString(R.string.task_publish_by, habitBean?.teacher()?.nickname(), date)
                    // eduHasFinishedCount 已打卡
                    val eduHasFinishedString = if (habitBean?.isExpired() == true) mContext.getString(R.string.habit_publish_info_end, habitBean?.finishedCount(), habitBean?.targetDays()) else mContext.getString(R.string.habit_publish_info, habitBean?.finishedCount(), habitBean?.targetDays(), habitBean?.remainderDays())
                    eduHasFinishedCount.text = Html.fromHtml(eduHasFinishedString, Html.FROM_HTML_MODE_LEGACY)
                }
                FeedTypeEnum.TEACHER_TASK -> {
                    val taskBean = node?.metadata()?.fragments()?.teacherTaskFeedFragment()
                    // eduAvatar 图片
                    eduAvatar.loadUrl(mContext, taskBean?.teacher()?.avatarUrl(), circleCrop = true)
                    eduTitle.text = taskBean?.title()?.trim()
                    eduContent.text = taskBean?.content()?.trim()

                    val date = node?.createdAt()?.toDate()?.description()
                    eduPublishInfo.text = mContext.getString(R.string.task_publish_by, taskBean?.teacher()?.nickname(), date)
                    // The feedback count is the size of the students list, and 0 when the fragment
                    // or the list is absent.
                    val size = taskBean?.students()?.size ?: 0
                    val eduHasFinishedString = mContext.getString(R.string.has_finished_count, size)
                    eduHasFinishedCount.text = Html.fromHtml(eduHasFinishedString, Html.FROM_HTML_MODE_LEGACY)
                }
                else -> {}
            }

            // Listeners are set again on every bind, and each captures that bind's node and
            // position. adapterPosition is read at click time, so it can differ from the captured
            // position if the list changed after binding.
            eduAction.setOnClickListener {
                unFinishTaskPosition = this@ItemHolder.adapterPosition
                jumpDetail(node, position, true)
            }

            itemView.setOnClickListener {
                unFinishTaskPosition = this@ItemHolder.adapterPosition
                jumpDetail(node, position, false)
            }
        }

        /**
         * The first row gets an 8dp top margin and every other row 4dp, all with 16dp on the sides
         * and 4dp at the bottom. Assigning layoutParams back makes the view lay out again.
         */
        override fun bindItemPayload(item: Edge, position: Int) {
            super.bindItemPayload(item, position)
            // The cast relies on the row having been inflated with the RecyclerView as parent,
            // which gives it RecyclerView.LayoutParams.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            if (position == 0) {
                layoutParams.setMargins(margin16, margin8, margin16, margin4)
            } else {
                layoutParams.setMargins(margin16, margin4, margin16, margin4)
            }
            itemView.layoutParams = layoutParams
        }
    }

    /**
     * A nested, not inner, class, so it holds only the two lists and no reference to the adapter.
     */
    class DiffCallback(private val oldItems: ArrayList<Edge>, private val newItems: ArrayList<Edge>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by node id. Two divider edges with null nodes compare as the same item,
            // since null equals null.
            return oldItems[oldItemPosition].node()?.id() == newItems[newItemPosition].node()?.id()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldBean = oldItems[oldItemPosition].node()
            val newBean = newItems[newItemPosition].node()

            // A change of feed type always counts as a content change.
            if (oldBean?.type() != newBean?.type()) {
                return false
            } else {
                when (oldBean?.type()) {
                    FeedTypeEnum.HABIT_CLOCK -> {
                        val oldHabitFeed = oldBean?.metadata()?.fragments()?.habitFeedFragment()
                        val newHabitFeed = newBean?.metadata()?.fragments()?.habitFeedFragment()
                        if (oldHabitFeed?.title() != newHabitFeed?.title()) return false
                        if (oldHabitFeed?.content() != newHabitFeed?.content()) return false
                        // Teacher objects are compared with equals. Fields not checked here, such
                        // as createdAt or the avatar URL, do not trigger a rebind on their own.
                        if (oldHabitFeed?.teacher() != newHabitFeed?.teacher()) return false
                        if (oldHabitFeed?.isExpired() != newHabitFeed?.isExpired()) return false
                        if (oldHabitFeed?.finishedCount() != newHabitFeed?.finishedCount()) return false
                        if (oldHabitFeed?.targetDays() != newHabitFeed?.targetDays()) return false
                        if (oldHabitFeed?.remainderDays() != newHabitFeed?.remainderDays()) return false
                    }
                    FeedTypeEnum.TEACHER_TASK -> {
                        val oldTaskFeed = oldBean?.metadata()?.fragments()?.teacherTaskFeedFragment()
                        val newTaskFeed = newBean?.metadata()?.fragments()?.teacherTaskFeedFragment()
                        if (oldTaskFeed?.title() != newTaskFeed?.title()) return false
                        if (oldTaskFeed?.content() != newTaskFeed?.content()) return false
                        if (oldTaskFeed?.teacher() != newTaskFeed?.teacher()) return false
                        // For tasks, only the student count is compared, because that count is all
                        // the row shows of the list.
                        if (oldTaskFeed?.students()?.size != newTaskFeed?.students()?.size) return false
                    }
                    else -> {}
                }

            }
            // Reached when every checked field matches. Types outside the two branches, null nodes
            // included, always count as unchanged.
            return true
        }
    }
}
