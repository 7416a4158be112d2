/*
 * Dismisses the dialog, after which the fragment tries to open a conversation for the user.
 */
package com.obviro.parent.ui.growupbook

import androidx.fragment.app.DialogFragment

internal class BookBuyErrorConversationAction8(
    private val dialog: DialogFragment,
    private val fragment: GrowUpBookFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.tryOpenConversation()
    }
}
