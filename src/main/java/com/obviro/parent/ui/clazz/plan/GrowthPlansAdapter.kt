/*
 * Shows released growth plans in a RecyclerView, one card per GrowthPlanFeeds.Edge. Every row is
 * inflated from item_released_growth_plan, and ReleasedPlansViewHolder.bindItem fills it from the
 * edge's node: grade label, header color, title, summary, guardian audio, release time and up to
 * four teacher tasks. The View extension properties at the top give bindItem its child views.
 * DiffCallback compares two edge lists by node id and by a fixed set of node fields. Taps open
 * WebActivity for the guardian document or TaskActivity for a task's feed.
 */
package com.obviro.parent.ui.clazz.plan

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.GrowthPlanFeeds
import com.obviro.library.api.type.GrowthPlanReleaseGradeEnum
import com.obviro.library.bean.EnterType
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemReleasedGrowthPlanBinding
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toTimeString
import com.obviro.parent.widgets.GrowthPlanAudioLayout
import java.util.regex.Pattern

/**
 * Each property calls ItemReleasedGrowthPlanBinding.bind on the row at every read, so each access
 * repeats the binding's view lookups. They only fit a view inflated from
 * item_released_growth_plan, which is what onCreateViewHolder creates.
 */
internal val View.item_plan1: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1
internal val View.item_plan1_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Completed
internal val View.item_plan1_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Content
internal val View.item_plan1_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Title
internal val View.item_plan1_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Type
internal val View.item_plan1_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Uncompleted
internal val View.item_plan2: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2
internal val View.item_plan2_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Completed
internal val View.item_plan2_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Content
internal val View.item_plan2_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Title
internal val View.item_plan2_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Type
internal val View.item_plan2_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Uncompleted
internal val View.item_plan3: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3
internal val View.item_plan3_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Completed
internal val View.item_plan3_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Content
internal val View.item_plan3_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Title
internal val View.item_plan3_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Type
internal val View.item_plan3_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Uncompleted
internal val View.item_plan4: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4
internal val View.item_plan4_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Completed
internal val View.item_plan4_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Content
internal val View.item_plan4_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Title
internal val View.item_plan4_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Type
internal val View.item_plan4_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Uncompleted
internal val View.item_plan_audio: GrowthPlanAudioLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanAudio
internal val View.item_plan_clazz: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanClazz
internal val View.item_plan_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanContent
internal val View.item_plan_publish: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanPublish
internal val View.item_plan_read_more: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanReadMore
internal val View.item_plan_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanTitle
internal val View.item_plan_top: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanTop

/**
 * mContext supplies string resources and tag drawables and starts activities from click handlers.
 * mInflater, used below, comes from the base adapter.
 */
class GrowthPlansAdapter(private val mContext: Context) : BaseRecyclerListAdapter<GrowthPlanFeeds.Edge>(mContext) {
    /**
     * Accepts only '#' followed by exactly six hex digits. "#F77EA0" matches, while "#FFF",
     * "#80F77EA0" and "F77EA0" do not.
     */
    private val regColor = "^#([0-9a-fA-F]{6})$"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is passed
        // only so the root's layout params are resolved.
        val view = mInflater.inflate(R.layout.item_released_growth_plan, parent, false)
        // viewType is not read, so every row gets the same holder type.
        return ReleasedPlansViewHolder(view)
    }

    /**
     * Both lists are read by index only. Old and new positions refer to these two lists.
     */
    class DiffCallback(private val oldItems: ArrayList<GrowthPlanFeeds.Edge>, private val newItems: ArrayList<GrowthPlanFeeds.Edge>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        /**
         * Identity is the node id. Two edges whose nodes or ids are both null count as the same
         * item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition].node()?.id() == newItems[newItemPosition].node()?.id()

        /**
         * The check returns false at the first of thirteen fields that differs. The id is not
         * among them, since areItemsTheSame already matched it. guardianAudio and teacherTasks are
         * compared with equals(), so their own equality decides whether a change inside a task
         * marks the row changed. If both nodes are null, every check passes and the result is
         * true.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition].node()
            val new = newItems[newItemPosition].node()
            if (old?.createdAt() != new?.createdAt()) {
                return false
            }
            if (old?.color() != new?.color()) {
                return false
            }
            if (old?.growthPlanReleaseGrade() != new?.growthPlanReleaseGrade()) {
                return false
            }
            if (old?.currentTerm() != new?.currentTerm()) {
                return false
            }
            if (old?.guardianAudio() != new?.guardianAudio()) {
                return false
            }
            if (old?.guardianDocLink() != new?.guardianDocLink()) {
                return false
            }
            if (old?.guardianSummary() != new?.guardianSummary()) {
                return false
            }
            if (old?.keyword() != new?.keyword()) {
                return false
            }
            if (old?.month() != new?.month()) {
                return false
            }
            if (old?.isReleased() != new?.isReleased()) {
                return false
            }
            if (old?.releaseTime() != new?.releaseTime()) {
                return false
            }
            if (old?.updatedAt() != new?.updatedAt()) {
                return false
            }
            if (old?.teacherTasks() != new?.teacherTasks()) {
                return false
            }
            return true
        }
    }

    /**
     * The class is inner so that it can read the adapter's mContext and regColor.
     */
    inner class ReleasedPlansViewHolder(itemView: View) : BaseRecyclerListAdapter<GrowthPlanFeeds.Edge>.ViewHolder(itemView) {
        override fun bindItem(item: GrowthPlanFeeds.Edge, position: Int) {
            val plan = item.node()
            // Only the three known grades get a label. A null plan, a null grade or any other
            // value clears the text, so a reused row does not keep an old label.
            itemView.item_plan_clazz.text = when (plan?.growthPlanReleaseGrade()) {
                GrowthPlanReleaseGradeEnum.LARGE -> "大班"
                GrowthPlanReleaseGradeEnum.MEDIUM -> "中班"
                GrowthPlanReleaseGradeEnum.SMALL -> "小班"
                else -> ""
            }
            // A null color is matched as "", which fails. When the color does not match, the
            // header background is left as it is.
            if (Pattern.compile(regColor).matcher(plan?.color() ?: "").matches()) {
                // This cast assumes the header's background in item_released_growth_plan is a
                // shape drawable. Any other drawable type throws ClassCastException here. It is
                // mutated first, so the color stays in this row and not in the state all rows share.
                val background = itemView.item_plan_top.background.mutate() as GradientDrawable
                // A six-digit color string parses as fully opaque. For example, "#F77EA0" becomes
                // 0xFFF77EA0.
                background.setColor(Color.parseColor(plan?.color()))
            }
            // The plan_title resource receives the month and the keyword as its two arguments, in
            // that order.
            itemView.item_plan_title.text = String.format(mContext.getString(R.string.plan_title), plan?.month(), plan?.keyword())
            itemView.item_plan_content.text = plan?.guardianSummary()
            // The handler reads this bind's plan when tapped. A plan without a document link
            // passes an empty string to WebActivity.
            itemView.item_plan_read_more.setClick {
                val url = plan?.guardianDocLink() ?: ""
                WebActivity.start(url, mContext, EnterType.GrowthPlan)
            }
            val guardianAudio = plan?.guardianAudio()
            itemView.item_plan_audio.setProgressEnable(false)
            // A missing duration is sent as 0L. The third argument is the plan id as text; if the
            // plan itself is null, Kotlin's toString on null yields "null".
            itemView.item_plan_audio.setAudio(guardianAudio?.url(), guardianAudio?.duration()?.toLong()
                    ?: 0L, plan?.id().toString())
            val releaseTime = plan?.releaseTime()
            // When releaseTime is null, the publish_plan_info format receives null in place of the
            // formatted time.
            itemView.item_plan_publish.text = String.format(mContext.getString(R.string.publish_plan_info), releaseTime?.toTimeString())
            val tasks = plan?.teacherTasks()
            // Tasks fill four fixed slots in list order. With two tasks, slots 1 and 2 are shown
            // and slots 3 and 4 are hidden. A fifth task and any later ones are never shown. Each
            // slot's visibility is set on every bind because rows are reused.
            if (tasks != null) {
                if (tasks.size >= 1) {
                    // A null entry still makes the slot visible, with empty title, content and
                    // type.
                    val task = tasks[0]
                    itemView.item_plan1.visibility = View.VISIBLE
                    itemView.item_plan1_title.text = task?.title()
                    itemView.item_plan1_content.text = task?.description()
                    val type = task?.growthPlanTaskTag()?.name()
                    itemView.item_plan1_type.text = type
                    // getTagBackground matches the tag name exactly. Three known names get their
                    // own rounded drawable, and any other name or null falls back to the fourth.
                    itemView.item_plan1_type.background = getTagBackground(type)
                    // Only isFinished() == true counts as finished. A null or false value shows
                    // the uncompleted marker.
                    if (task?.isFinished() == true) {
                        itemView.item_plan1_completed.visibility = View.VISIBLE
                        itemView.item_plan1_uncompleted.visibility = View.GONE
                    } else {
                        itemView.item_plan1_completed.visibility = View.GONE
                        itemView.item_plan1_uncompleted.visibility = View.VISIBLE
                    }
                    itemView.item_plan1.setClick {
                        // A task without a feed passes an empty id to TaskActivity. The last
                        // argument is always false here.
                        val feedId = task?.feed()?.id() ?: ""
                        TaskActivity.start(mContext, feedId, false)
                    }
                } else {
                    itemView.item_plan1.visibility = View.GONE
                }
                // Slots 2 to 4 repeat the slot 1 steps, with the index and the view set shifted by
                // one.
                if (tasks.size >= 2) {
                    val task = tasks[1]
                    itemView.item_plan2.visibility = View.VISIBLE
                    itemView.item_plan2_title.text = task?.title()
                    itemView.item_plan2_content.text = task?.description()
                    val type = task?.growthPlanTaskTag()?.name()
                    itemView.item_plan2_type.text = type
                    itemView.item_plan2_type.background = getTagBackground(type)
                    if (task?.isFinished() == true) {
                        itemView.item_plan2_completed.visibility = View.VISIBLE
                        itemView.item_plan2_uncompleted.visibility = View.GONE
                    } else {
                        itemView.item_plan2_completed.visibility = View.GONE
                        itemView.item_plan2_uncompleted.visibility = View.VISIBLE
                    }
                    itemView.item_plan2.setClick {
                        val feedId = task?.feed()?.id() ?: ""
                        TaskActivity.start(mContext, feedId, false)
                    }
                } else {
                    itemView.item_plan2.visibility = View.GONE
                }
                if (tasks.size >= 3) {
                    val task = tasks[2]
                    itemView.item_plan3.visibility = View.VISIBLE
                    itemView.item_plan3_title.text = task?.title()
                    itemView.item_plan3_content.text = task?.description()
                    val type = task?.growthPlanTaskTag()?.name()
                    itemView.item_plan3_type.text = type
                    itemView.item_plan3_type.background = getTagBackground(type)
                    if (task?.isFinished() == true) {
                        itemView.item_plan3_completed.visibility = View.VISIBLE
                        itemView.item_plan3_uncompleted.visibility = View.GONE
                    } else {
                        itemView.item_plan3_completed.visibility = View.GONE
                        itemView.item_plan3_uncompleted.visibility = View.VISIBLE
                    }
                    itemView.item_plan3.setClick {
                        val feedId = task?.feed()?.id() ?: ""
                        TaskActivity.start(mContext, feedId, false)
                    }
                } else {
                    itemView.item_plan3.visibility = View.GONE
                }
                if (tasks.size >= 4) {
                    val task = tasks[3]
                    itemView.item_plan4.visibility = View.VISIBLE
                    itemView.item_plan4_title.text = task?.title()
                    itemView.item_plan4_content.text = task?.description()
                    val type = task?.growthPlanTaskTag()?.name()
                    itemView.item_plan4_type.text = type
                    itemView.item_plan4_type.background = getTagBackground(type)
                    if (task?.isFinished() == true) {
                        itemView.item_plan4_completed.visibility = View.VISIBLE
                        itemView.item_plan4_uncompleted.visibility = View.GONE
                    } else {
                        itemView.item_plan4_completed.visibility = View.GONE
                        itemView.item_plan4_uncompleted.visibility = View.VISIBLE
                    }
                    itemView.item_plan4.setClick {
                        val feedId = task?.feed()?.id() ?: ""
                        TaskActivity.start(mContext, feedId, false)
                    }
                } else {
                    // Hiding this slot when fewer than four tasks exist clears what the reused row
                    // showed for an earlier plan.
                    itemView.item_plan4.visibility = View.GONE
                }
            } else {
                // A plan without a task list shows no slot, whatever the reused row showed before.
                listOf(itemView.item_plan1, itemView.item_plan2, itemView.item_plan3, itemView.item_plan4).forEach { it.visibility = View.GONE }
            }
        }

        /**
         * 标记背景
         */
        private fun getTagBackground(tag: String?): Drawable? = when (tag) {
            "亲子游戏" -> mContext.getDrawable(R.drawable.bg_corner_4_f77ea0)
            "亲子共读" -> mContext.getDrawable(R.drawable.bg_corner_4_36d9dd)
            "亲子日常" -> mContext.getDrawable(R.drawable.bg_corner_4_feb65e)
            else -> mContext.getDrawable(R.drawable.bg_corner_4_6ec7f8)
        }
    }
}
