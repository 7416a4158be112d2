/*
 * Describes to DiffUtil how two lists of guardian evaluation edges relate. Edges are matched by
 * node id, and their contents are compared field by field in two groups, the evaluation fragment
 * and the remark fragment. The first differing field ends the check with false.
 */
package com.obviro.parent.ui.evaluation

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.GuardianEvaluations
import com.obviro.library.api.fragment.EvaluationRemarkFragment
import com.obviro.library.api.fragment.GuardianEvaluationFragment

class EvaluationDiffCallback(
    private val oldItems: ArrayList<GuardianEvaluations.Edge>,
    private val newItems: ArrayList<GuardianEvaluations.Edge>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // If both nodes or both ids are null, null == null holds, so two edges without ids count
        // as the same item.
        return oldItems[oldItemPosition].node()?.id() == newItems[newItemPosition].node()?.id()
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {

        var newF: GuardianEvaluationFragment? =
            newItems[newItemPosition].node()?.metadata()?.fragments()?.guardianEvaluationFragment()
        var oldF: GuardianEvaluationFragment? =
            oldItems[oldItemPosition].node()?.metadata()?.fragments()?.guardianEvaluationFragment()
        // This group is compared only when both sides have the evaluation fragment. If either side
        // lacks it, the group is skipped rather than treated as a change.
        if (newF != null && oldF != null) {
            if (newF.title() != oldF.title()) {
                return false
            }
            if (newF.term() != oldF.term()) {
                return false
            }
            if (newF.term() != oldF.term()) {
                return false
            }
            if (newF.evaluationLevel() != oldF.evaluationLevel()) {
                return false
            }
            // The value lists are compared with equals, so the result depends on how their
            // elements define equality.
            if (newF.evaluationValues() != oldF.evaluationValues()) {
                return false
            }
        }
        var newE: EvaluationRemarkFragment? =
            newItems[newItemPosition].node()?.metadata()?.fragments()?.evaluationRemarkFragment()
        var oldE: EvaluationRemarkFragment? =
            oldItems[oldItemPosition].node()?.metadata()?.fragments()?.evaluationRemarkFragment()
        // The same rule applies to the remark group: a remark present on only one side is not seen
        // as a difference.
        if (newE != null && oldE != null) {
            if (newE.evaluationRemarkId() != oldE.evaluationRemarkId()) {
                return false

            }
            if (newE.title() != oldE.title()) {
                return false
            }
            if (newE.content() != oldE.content()) {
                return false
            }
            if (newE.teacherSignature() != oldE.teacherSignature()) {
                return false
            }
            if (newE.guardianRemark() != oldE.guardianRemark()) {
                return false
            }
            if (newE.gradeDisplayName() != oldE.gradeDisplayName()) {
                return false
            }
            if (newE.finishedAt() != oldE.finishedAt()) {
                return false
            }
        }
        // Reached when no compared field differs, including when neither group is present on both
        // sides.
        return true
    }
}
