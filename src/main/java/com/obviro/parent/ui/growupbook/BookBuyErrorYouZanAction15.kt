/*
 * Dismisses the dialog, then picks the next step from the purchase result: a group that still
 * needs payment opens its group purchase URL in YouZanActivity, and any other result goes to group
 * album version selection.
 */
package com.obviro.parent.ui.growupbook

import androidx.fragment.app.DialogFragment

import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.parent.ui.book.buy.YouZanActivity

internal class BookBuyErrorYouZanAction15(
    private val dialog: DialogFragment,
    private val result: PurchaseAlbumMutation.PurchaseAlbum,
    private val fragment: GrowUpBookFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        val purchaseGroup = result.purchaseGroup()
        // With a null group purchase URL this branch opens nothing.
        if (purchaseGroup != null && purchaseGroup.needPay()) {
            // A group that still needs payment goes to the shop page instead of version selection
            result.groupPurchaseUrl()?.let { it: String -> YouZanActivity.start(fragment.context, it) }
        } else {
            // Also reached when the result has no purchase group at all.
            fragment.toSelectGroupAlbumVersion(result)
        }
    }
}
