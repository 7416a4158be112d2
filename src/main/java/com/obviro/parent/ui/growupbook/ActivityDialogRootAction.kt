/*
 * Click handler for an activity popup: it reports the closed node with the current term and
 * student to the presenter, dismisses the dialog, then reshows the activity guide.
 */
package com.obviro.parent.ui.growupbook

import androidx.fragment.app.DialogFragment

import com.obviro.library.api.TermRecordActivitiesQuery

internal class ActivityDialogRootAction(
    private val fragment: GrowUpBookFragment,
    private val node: TermRecordActivitiesQuery.Node,
    private val dialog: DialogFragment
) : () -> Unit {

    override fun invoke() {
        fragment.mPresenter?.closeActivityPopWindow(node.id(), fragment.curAlbumTermId, fragment.studentId)
        dialog.dismiss()
        // The guide is rebuilt 500 ms later; nothing is posted when ll_guide is null.
        fragment.ll_guide?.postDelayed({
            fragment.initActivityGuide()
        }, 500)
    }
}
