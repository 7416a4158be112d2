/*
 * Dismisses the given dialog and then moves on to the fragment's album preview.
 */
package com.obviro.parent.ui.growupbook

import androidx.fragment.app.DialogFragment

internal class BookBuyErrorPreviewAction18(
    private val dialog: DialogFragment,
    private val fragment: GrowUpBookFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.toPreviewAlbum()
    }
}
