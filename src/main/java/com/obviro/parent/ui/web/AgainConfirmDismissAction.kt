/*
 * Function object that only dismisses the dialog it was given.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

class AgainConfirmDismissAction(val dialog : DialogFragment) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
