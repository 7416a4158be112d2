/*
 * Closes the AI setting dialog, records on the home fragment that it has been shown, then opens
 * the AI settings screen.
 */
package com.obviro.parent.ui.home

import androidx.fragment.app.DialogFragment
import com.obviro.parent.ui.mine.AiSettingActivity

internal class AiSettingDialogAction(
    private val dialog: DialogFragment,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        fragment.hadShowAiSettingDialog = true
        AiSettingActivity.start(fragment.context)
    }
}
