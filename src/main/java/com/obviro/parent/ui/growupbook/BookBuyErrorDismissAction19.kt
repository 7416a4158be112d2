/*
 * Callback whose single effect is dismissing the dialog it holds.
 */
package com.obviro.parent.ui.growupbook

import androidx.fragment.app.DialogFragment

internal class BookBuyErrorDismissAction19(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
