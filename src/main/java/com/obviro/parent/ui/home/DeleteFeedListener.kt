/*
 * Action sheet listener that deletes the chosen feed item at its list position through the
 * fragment, then closes the sheet.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import kotlin.jvm.internal.Ref

class DeleteFeedListener internal constructor(
    private val feedData: HomeFeedItem,
    private val dialog: Ref.ObjectRef<ActionSheetDialog?>,
    private val fragment: HomeFragment,
    private val position: Int
) : ActionSheetDialog.OnSheetItemClickListener {

    override fun onClick(which: Int) {
        // An item with no node or no id is skipped, but the sheet is still dismissed.
        feedData.node?.id?.let { id ->
            fragment.deleteFeed(id, position)
        }
        // The sheet is read through a mutable holder, so it may be assigned after this listener is
        // built.
        dialog.element?.dismiss()
    }
}
