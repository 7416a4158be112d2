/*
 * Dialog action that dismisses the dialog and runs the page's kid17_add_content JavaScript
 * function through loadUrl.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

class BookBuyErrorReload12(val dialog: DialogFragment, val activity : WebActivity) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // If webView is null, the script call is skipped without any error.
        activity.webView?.loadUrl("javascript:kid17_add_content()")
    }
}
