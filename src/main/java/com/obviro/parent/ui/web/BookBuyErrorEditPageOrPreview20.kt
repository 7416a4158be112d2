/*
 * Dialog action that chooses between editing and previewing from the activity's bookPreviewUrl: a
 * blank URL leads to a toast and, 1000 ms later, the feed editor; any other value opens the album
 * preview.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.ui.book.edit.EditFeedsActivity

/**
 * 预览地址为空白时进入编辑内容页面，否则进入预览
 */
class BookBuyErrorEditPageOrPreview20(val dialog: DialogFragment, val activity : WebActivity) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // A null URL makes the comparison false, so null goes to preview, while an empty or
        // whitespace-only URL goes to the editor.
        if (activity.bookPreviewUrl?.isBlank() == true){
            val toast = activity.getString(R.string.enter_update_content_page)
            ToastUtils.toast(toast)
            activity.webView?.postDelayed({
                activity.termId?.let {
                    EditFeedsActivity.start(activity, it)
                }
            }, 1000)
        } else {
            activity.toPreviewAlbum()
        }

    }
}
