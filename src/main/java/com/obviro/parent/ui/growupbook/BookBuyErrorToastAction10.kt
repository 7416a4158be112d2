/*
 * Dismisses the dialog, shows a toast with the enter_update_content_page text, then opens the
 * album preview, in that order; getString needs the fragment to be attached.
 */
package com.obviro.parent.ui.growupbook

import androidx.fragment.app.DialogFragment

import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R

internal class BookBuyErrorToastAction10(
    private val dialog: DialogFragment,
    private val fragment: GrowUpBookFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        ToastUtils.toast(fragment.getString(R.string.enter_update_content_page))
        fragment.toPreviewAlbum()
    }
}
