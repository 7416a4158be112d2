/*
 * Dialog action that dismisses the dialog and then opens the album preview through the activity.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

class BookBuyErrorPreview16(val dialog: DialogFragment, val activity : WebActivity) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.toPreviewAlbum()
    }
}
