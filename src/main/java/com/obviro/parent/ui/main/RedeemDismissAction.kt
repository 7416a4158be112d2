package com.obviro.parent.ui.main

import androidx.fragment.app.DialogFragment

/**
 * A no-argument action that dismisses the given dialog when invoked.
 */
internal class RedeemDismissAction(private val dialog: DialogFragment) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
