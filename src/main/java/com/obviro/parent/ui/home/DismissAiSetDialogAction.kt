/*
 * Closes the AI setting dialog and marks it as shown, without opening settings.
 */
package com.obviro.parent.ui.home

import androidx.fragment.app.DialogFragment

internal class DismissAiSetDialogAction(
    private val dialog: DialogFragment,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        fragment.hadShowAiSettingDialog = true
    }
}
