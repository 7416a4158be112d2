/*
 * Dialog action that closes the dialog, shows a toast, and one second later opens the feed editor
 * for the activity's termId.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.ui.book.edit.EditFeedsActivity

/**
 * 进入编辑内容页面
 */
class BookBuyErrorEditPage9(val dialog: DialogFragment, val activity : WebActivity) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        val toast = activity.getString(R.string.enter_update_content_page)
        ToastUtils.toast(toast)
        // The delay is posted through webView, so a null webView means the editor never opens; a
        // termId that is null when the delay ends skips it too.
        activity.webView?.postDelayed({
            activity.termId?.let {
                EditFeedsActivity.start(activity, it)
            }
        }, 1000)
    }
}
