/*
 * Dialog action that dismisses the dialog first; only a non-null blank bookPreviewUrl runs the
 * script, so a null URL also opens the preview.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

/**
 * 预览地址为空白时调用网页的 kid17_add_content，否则进入预览
 */
class BookBuyErrorReloadOrPreview19(val dialog: DialogFragment, val activity : WebActivity) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        if (activity.bookPreviewUrl?.isBlank() == true){
            activity.webView?.loadUrl("javascript:kid17_add_content()")
        } else {
            activity.toPreviewAlbum()
        }
    }
}
