/*
 * Function object for a dialog button: it dismisses the dialog first, then calls
 * tryOpenConversation on the web activity.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

/**
 * 打开客服聊天
 */
class BookBuyErrorConversation3(val dialog: DialogFragment, val activity : WebActivity) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.tryOpenConversation()
    }
}
