/*
 * Renders a mixed list of guardian evaluation feed edges, where each item becomes either an
 * evaluation card or a remark card depending on the node's feed type. getItemViewType maps each
 * edge to one of the two view type constants, and onCreateViewHolder inflates the matching layout.
 * Each holder then reads its own fragment from the node metadata. Both holders share
 * BaseViewHolder's margin logic, which depends on the adapter's current item count. Taps open
 * detail or edit screens through the activities' start methods, using the adapter's context.
 */
package com.obviro.parent.ui.evaluation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.obviro.library.api.GuardianEvaluations
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.ui.evaluation.remark.CommentDetailActivity
import com.obviro.parent.ui.evaluation.remark.EditCommentActivity
import com.obviro.parent.utils.setClick
import com.loopeer.shadow.ShadowView

class EvaluationsAdapter(val context: Context) : BaseRecyclerListAdapter<GuardianEvaluations.Edge>(context) {

    companion object {
        const val TYPE_EVALUATION = 1
        const val TYPE_EVALUATION_REMARK = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<GuardianEvaluations.Edge>.ViewHolder {
        // Any view type other than TYPE_EVALUATION gets the remark layout.
        if (viewType == TYPE_EVALUATION) {
            return EvaluationHolder(mInflater.inflate(R.layout.item_evaluation, parent, false))
        } else {
            return CommentHolder(mInflater.inflate(R.layout.item_evaluation_comment, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null node or any type other than EVALUATION_REMARK is shown as an evaluation card.
        return if (itemList[position].node()?.type() == FeedTypeEnum.EVALUATION_REMARK) TYPE_EVALUATION_REMARK else TYPE_EVALUATION
    }

    abstract inner class BaseViewHolder(itemView: View) : BaseRecyclerListAdapter<GuardianEvaluations.Edge>.ViewHolder(itemView) {

        override fun bindItemPayload(item: GuardianEvaluations.Edge, position: Int) {
            super.bindItemPayload(item, position)
            // Margins are also recomputed on this bind path, because the first and last positions
            // change when items are added or removed.
            refreshMargin(position)
        }

        /**
         * Casts itemView to ShadowView, so both item layouts need a ShadowView root. The first
         * item gets a 14dp top margin and the last a 14dp bottom margin, while all other sides get
         * 7dp. For example, a single-item list gets 14dp on both sides.
         */
        protected fun refreshMargin(position: Int) {
            (this.itemView as ShadowView).setShadowMarginTop(if (position == 0) DensityUtil.dip2px(14f) else DensityUtil.dip2px(7f))
            (this.itemView as ShadowView).setShadowMarginBottom(if (position == itemCount - 1) DensityUtil.dip2px(14f) else DensityUtil.dip2px(7f))
        }
    }

    inner class EvaluationHolder(itemView: View) : BaseViewHolder(itemView) {
        private val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.item_layout)
        private val itemTerm = itemView.findViewById<TextView>(R.id.item_term)
        private val itemTitle = itemView.findViewById<TextView>(R.id.item_title)
        private val itemStarLayout = itemView.findViewById<ConstraintLayout>(R.id.item_star_layout)
        private val itemLevel = itemView.findViewById<ImageView>(R.id.item_level)
        private val itemCountAll = itemView.findViewById<TextView>(R.id.item_count_all)
        private val itemCountGood = itemView.findViewById<TextView>(R.id.item_count_good)

        override fun bindItem(item: GuardianEvaluations.Edge, position: Int) {
            val data = item.node()?.metadata()?.fragments()?.guardianEvaluationFragment()

            itemTitle.text = data?.title()
            // Joins the grade and term names with no separator, and a null part shows as the text
            // "null".
            itemTerm.text = "${data?.grade()?.name()}${data?.term()?.name()}"

            val bgRes: Int
            val bgColorRes: Int
            val levelIcon: Int
            // Level 1 picks gold colours and icon and level 2 picks silver, while any other value,
            // including null, falls back to copper.
            when(data?.evaluationLevel()){
                1->{
                    bgRes = R.color.color_ED940D
                    bgColorRes = R.color.color_FCF9F4
                    levelIcon = R.mipmap.icon_inner_gold
                }
                2->{
                    bgRes = R.color.color_909396
                    bgColorRes = R.color.color_F3F5F7
                    levelIcon = R.mipmap.icon_inner_silver
                }
                else->{
                    bgRes = R.color.color_CC9B66
                    bgColorRes = R.color.color_F8F3EE
                    levelIcon = R.mipmap.icon_inner_copper
                }
            }

            val color = ContextCompat.getColor(context, bgRes)
            itemCountAll.setTextColor(color)
            itemCountGood.setTextColor(color)

            itemCountAll.text = context.getString(R.string.evaluations_count,
                data?.evaluationValues()?.size ?: 0)
            itemCountGood.text = context.getString(R.string.evaluations_count_good,
                data?.evaluationValues()?.filter{it.star() == 3}?.size ?: 0)

            itemLevel.setImageDrawable(ContextCompat.getDrawable(context, levelIcon))

            // mutate() gives this drawable its own state, so tinting it does not recolour other
            // views that share bg_corner_3.
            val starBackground = ContextCompat.getDrawable(context, R.drawable.bg_corner_3)?.mutate()
            itemStarLayout.background = starBackground
            starBackground?.setTint(ContextCompat.getColor(context, bgColorRes))

            itemStarLayout.background = starBackground
            // bindItem applies margins as well, so full binds and payload binds end up with the
            // same spacing.
            refreshMargin(position)

            itemLayout.setClick {
                // A click does nothing when the evaluation has no id.
                data?.id()?.let {
                    EvaluationDetailActivity.start(context, it)
                }
            }
        }

    }

    inner class CommentHolder(itemView: View) : BaseViewHolder(itemView) {
        private val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.item_layout)
        private val itemTerm = itemView.findViewById<TextView>(R.id.item_term)
        private val itemTitle = itemView.findViewById<TextView>(R.id.item_title)
        private val itemContentTeacher = itemView.findViewById<TextView>(R.id.item_content_teacher)
        private val itemContentGuardian = itemView.findViewById<TextView>(R.id.item_content_guardian)
        private val itemWriteAction = itemView.findViewById<TextView>(R.id.item_write_action)
        override fun bindItem(item: GuardianEvaluations.Edge, position: Int) {
            val data = item.node()?.metadata()?.fragments()?.evaluationRemarkFragment()
            itemTitle.text = data?.title()
            itemContentTeacher.text = data?.content()
            // A missing role or content becomes an empty string, so the line can show just the
            // separator.
            itemContentGuardian.text = "${data?.guardianRemark()?.role() ?: ""}：${data?.guardianRemark()?.content() ?: ""}"
            itemTerm.text = data?.gradeDisplayName()

            // The guardian line is shown when either the role or the content has non-blank text;
            // otherwise the write action takes its place.
            if (data?.guardianRemark()?.role()?.isNotBlank() == true ||
                data?.guardianRemark()?.content()?.isNotBlank() == true) {
                itemContentGuardian.visibility = View.VISIBLE
                itemWriteAction.visibility = View.GONE
            } else {
                itemContentGuardian.visibility = View.GONE
                itemWriteAction.visibility = View.VISIBLE
            }

            itemWriteAction.setClick {
                // The remark id is passed through even when null, together with false and an empty
                // last argument.
                EditCommentActivity.start(context, false, data?.evaluationRemarkId(), "")
            }

            // Remark detail opens with the node's id, not the evaluationRemarkId that the editor
            // receives.
            itemLayout.setOnClickListener {
                data?.id()?.let {
                    CommentDetailActivity.start(context, it)
                }
            }
        }

    }
}
