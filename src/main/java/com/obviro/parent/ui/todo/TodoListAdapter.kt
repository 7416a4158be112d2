/*
 * Shows a class's backlog of to-do items as a RecyclerView list, with one shared header view at
 * position 0 and a to-do card at every later position. Each card's icon, label and tint come from
 * the backlog's origin type, and a tap opens the matching detail screen for that type. Binding
 * runs in two layers: the full bind sets the type badge and click handler, then calls the payload
 * bind, which sets only the text, visibility and margins. DiffCallback decides which rows are the
 * same item and which ones need rebinding when the list is replaced.
 */
package com.obviro.parent.ui.todo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.BacklogsQuery
import com.obviro.library.api.fragment.BacklogFragment
import com.obviro.library.api.type.BacklogTypeEnum
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.clazz.plan.GrowthPlansActivity
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.detail.physicalexamination.PhysicalExaminationActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.evaluation.EvaluationDetailActivity
import com.obviro.parent.ui.evaluation.remark.CommentDetailActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.description
import com.obviro.parent.utils.toDate
import java.util.ArrayList

/**
 * The header view is passed in once and reused as is, so only one header row can be on screen.
 */
class TodoListAdapter(val context: Context, private val headerView: View) : BaseRecyclerListAdapter<BacklogsQuery.Edge>(context) {

    /**
     * The view types depend on position alone, so position 0 is the header whatever the data holds
     * there.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TODO = 1
    }

    /**
     * The DensityUtil.dip2px values for 4, 12 and 16 are computed once per adapter and reused by
     * every bind.
     */
    private val margin4 = DensityUtil.dip2px(4f)
    private val margin12 = DensityUtil.dip2px(12f)
    private val margin16 = DensityUtil.dip2px(16f)

    /**
     * Holds one card's views; because it is an inner class, it can read the adapter's context,
     * margins and click callback.
     */
    inner class TodoViewHolder(itemView: View) : ViewHolder(itemView) {

        private val mLayout: ConstraintLayout = itemView.findViewById(R.id.item_layout)

        private val mTodoIcon: ImageView = itemView.findViewById(R.id.iv_todo_type) // 图标
        private val mTodoType: ConstraintLayout = itemView.findViewById(R.id.todo_type)
        private val mTodoText: TextView = itemView.findViewById(R.id.tv_todo_type) // 文本
        private val mTitle: EmojiAppCompatTextView = itemView.findViewById(R.id.todo_title) // 标题
        private val mFeedback: TextView = itemView.findViewById(R.id.todo_unfinished) // 重新填写
        private val mCreatorInfo: TextView = itemView.findViewById(R.id.todo_creator_info) // 创建人
        private val mInfo: TextView = itemView.findViewById(R.id.todo_info) // 详情

        // Every row's title, content and type are read through the same null-safe chain, so a
        // missing node or fragment gives a null type and falls to the default badge.
        override fun bindItem(item: BacklogsQuery.Edge, position: Int) {
            val todo = item.node()?.fragments()?.backlogFragment()
            val originType = todo?.originType()
            val icon: Int
            var type: String? = null // 文本显示
            // mutate() gives this row its own copy of the drawable state, so tinting it does not
            // recolour the badges of other rows that share the resource.
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_clazz_todo_mark)?.mutate()

            // Each type sets the icon, the label text and the badge tint together; `icon` is a
            // val, so every branch must assign it.
            when (originType) {
                BacklogTypeEnum.TASK -> {
                    icon = R.drawable.ic_small_task
                    type = context.getString(R.string.home_task)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_FF646E))
                }
                BacklogTypeEnum.GUARDIAN_EVALUATION -> {
                    icon = R.drawable.ic_small_evaluation
                    type = context.getString(R.string.evaluation)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_FF8743))
                }
                // Remarks use the same icon, label and colour as evaluations, so the two look
                // identical in the list.
                BacklogTypeEnum.GUARDIAN_REMARK -> {
                    icon = R.drawable.ic_small_evaluation
                    type = context.getString(R.string.evaluation)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_FF8743))
                }
                BacklogTypeEnum.SHARE -> {
                    icon = R.drawable.ic_small_share
                    type = context.getString(R.string.share)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_FF8743))
                }
                BacklogTypeEnum.ACTIVITY -> {
                    icon = R.drawable.ic_small_spark
                    type = context.getString(R.string.spark)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_10A8F8))
                }
                BacklogTypeEnum.ATTENDANCE -> {
                    icon = R.drawable.ic_small_attendance
                    type = context.getString(R.string.attendance)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_21D397))
                }
                BacklogTypeEnum.GROWTH_PLAN -> {
                    icon = R.drawable.ic_small_plan
                    type = context.getString(R.string.growth_plan)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_21D397))
                }
                BacklogTypeEnum.NOTICE -> {
                    icon = R.drawable.ic_small_notice
                    type = context.getString(R.string.notification)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_FCAC21))
                }
                else -> {
                    icon = R.drawable.ic_small_physical_examination
                    type = context.getString(R.string.physical_examination_data)
                    drawable?.setTint(ContextCompat.getColor(context, R.color.color_10A8F8))
                }
            }
            mTodoIcon.setImageResource(icon)
            mTodoType.background = drawable
            mTodoText.text = type
            // The text, visibility and margin work lives in bindItemPayload, so a partial refresh
            // and a full bind share the same code.
            bindItemPayload(item, position)

            // The listener captures this bind's item and type, and it is set again on every bind,
            // so a recycled holder never keeps an old target.
            mLayout.setOnClickListener {
                val originId = todo?.originId()
                // With no originId, the tap does nothing: neither the item callback nor any
                // navigation runs. A type that is not listed below still fires the callback but
                // opens nothing.
                originId?.let {
                    mClickCallback?.onItemClicked(adapterPosition, item)
                    if (originType == BacklogTypeEnum.NOTICE) {
                        NotificationDetailActivity.openActivity(it, false, context)
                    } else if (originType == BacklogTypeEnum.SHARE) {
                        NotificationDetailActivity.openActivity(it, true, context)
                    } else if (originType == BacklogTypeEnum.GUARDIAN_EVALUATION) {
                        EvaluationDetailActivity.start(context, originId)
                    } else if (originType == BacklogTypeEnum.GROWTH_PLAN) {
                        GrowthPlansActivity.start(context)
                    } else if (originType == BacklogTypeEnum.GUARDIAN_REMARK) {
                        CommentDetailActivity.start(context, originId)
                    } else if (originType == BacklogTypeEnum.TASK) {
                        // A task with a subId opens that item's detail screen; without one, it
                        // opens the task by its originId.
                        val taskId = todo?.subId()
                        if (taskId != null) {
                            DetailActivity.openActivity(-1, taskId, FeedTypeEnum.GUARDIAN_TASK, context, false, false)
                        } else {
                            TaskActivity.start(context, originId, false)
                        }
                    } else if (originType == BacklogTypeEnum.ATTENDANCE) {
                        // Both values come from stored preferences with an empty default. For
                        // example, URL U, student S and originId A give
                        // "U?student_id=S&attendance_id=A".
                        val attendancePushUrl: String by Preference("STUDENT_ATTENDANCE_PUSH", "")
                        val studentId: String by Preference("studentId", "")
                        WebActivity.start("$attendancePushUrl?student_id=$studentId&attendance_id=$it", context)
                    } else if (originType == BacklogTypeEnum.PHYSICAL_EXAMINATION) {
                        PhysicalExaminationActivity.openActivity(context, it)
                    } else if (originType == BacklogTypeEnum.ACTIVITY) {
                        TeacherDetailActivity.start(context, it)
                    }
                }
            }
        }

        // Sets every text, visibility and margin field on each call, because holders are recycled
        // and values from an earlier row would otherwise stay.
        override fun bindItemPayload(item: BacklogsQuery.Edge, position: Int) {
            val todo = item.node()?.fragments()?.backlogFragment()
            val originType = todo?.originType()

            mTitle.text = todo?.title() ?: ""
            val content = todo?.content() ?: ""
            // For physical examinations, the trimmed content replaces the title set just above.
            if (originType == BacklogTypeEnum.PHYSICAL_EXAMINATION) {
                mTitle.text = content.trim()
            }

            // 显示重新填写
            mFeedback.visibility = if (originType == BacklogTypeEnum.GUARDIAN_REMARK) View.VISIBLE else View.GONE

            // 显示信息
            mInfo.visibility = if (originType == BacklogTypeEnum.GROWTH_PLAN) {
                // The branch sets the text as a side effect and then yields VISIBLE; every other
                // type hides the view without touching its text.
                mInfo.text = context.getString(R.string.plan_finish_info, todo?.finishedInfo())
                View.VISIBLE
            } else {
                View.GONE
            }

            // 显示创建
            mCreatorInfo.text = String.format("%s · %s", todo?.creator()?.nickname() ?: "", todo?.createdAt()?.toDate()?.description() ?: "")

            // The cast relies on the view being inflated with the RecyclerView parent. Position 1
            // is the first card under the header, so it gets a 12 top margin and the others get 4.
            // Setting both cases every time keeps a recycled holder from carrying the larger
            // margin to another row.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            if (position == 1) {
                layoutParams.setMargins(margin16, margin12, margin16, margin4)
            } else {
                layoutParams.setMargins(margin16, margin4, margin16, margin4)
            }
        }
    }

    /**
     * Compares two snapshots of edges by position; DiffUtil calls the item check first and the
     * contents check only on pairs that match.
     */
    class DiffCallback(
        private val oldItems: ArrayList<BacklogsQuery.Edge>,
        private val newItems: ArrayList<BacklogsQuery.Edge>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows match by backlog id. Two edges whose fragments are both missing also count as the
         * same item, because null equals null.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition].node()?.fragments()?.backlogFragment()
            val newItem = newItems[newItemPosition].node()?.fragments()?.backlogFragment()
            return oldItem?.id() == newItem?.id()
        }

        /**
         * A change to any of these eight fields marks the row for rebinding. A change to the
         * creator alone does not, so the creator line can stay stale until a full rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition].node()?.fragments()?.backlogFragment()
            val newItem = newItems[newItemPosition].node()?.fragments()?.backlogFragment()

            return oldItem?.title() == newItem?.title() &&
                    oldItem?.content() == newItem?.content() &&
                    oldItem?.originId() == newItem?.originId() &&
                    oldItem?.originType() == newItem?.originType() &&
                    oldItem?.subId() == newItem?.subId() &&
                    oldItem?.createdAt() == newItem?.createdAt() &&
                    oldItem?.isFinished() == newItem?.isFinished() &&
                    oldItem?.finishedInfo() == newItem?.finishedInfo()
        }
    }

    /**
     * The header's content is built outside the adapter, so binding it does nothing.
     */
    inner class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: BacklogsQuery.Edge, position: Int) {
        }
    }

    /**
     * Only the to-do layout is inflated here; the header always returns the single prebuilt view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(headerView)
        } else {
            val view = mInflater.inflate(R.layout.item_clazz_todo, parent, false)
            TodoViewHolder(view)
        }
    }

    /**
     * For example, position 0 gives TYPE_HEADER, and positions 1, 2 and so on give TYPE_TODO.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_TODO
    }
}
