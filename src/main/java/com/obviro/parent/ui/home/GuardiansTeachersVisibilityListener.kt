/*
 * Action sheet listener that makes a feed item visible to guardians and teachers through the
 * fragment's presenter, then closes the sheet.
 */
package com.obviro.parent.ui.home

import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.UpdateFeedVisibleInput
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import kotlin.jvm.internal.Ref

class GuardiansTeachersVisibilityListener internal constructor(
    private val feedData: HomeFeedItem,
    private val dialog: Ref.ObjectRef<ActionSheetDialog?>,
    private val fragment: HomeFragment,
    private val position: Int
) : ActionSheetDialog.OnSheetItemClickListener {

    override fun onClick(which: Int) {
        // Without a node id no update is sent, yet the sheet still closes.
        feedData.node?.id?.let { id ->
            val input = UpdateFeedVisibleInput.builder()
                .id(id)
                .visibleType(FeedVisibleTypeEnum.GUARDIANS_TEACHERS).build()
            // The list position goes along with the built input.
            fragment.presenter.updateFeedVisibleMutaion(input, position)
        }
        dialog.element?.dismiss()
    }
}
