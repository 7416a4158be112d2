/*
 * Dialog action that continues a group purchase from an earlier PurchaseAlbum result: it dismisses
 * the dialog and calls leaveWebView, then either opens the group purchase URL in YouZanActivity or
 * moves on to selecting the group album version.
 */
package com.obviro.parent.ui.web

import androidx.fragment.app.DialogFragment

import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.bean.ExitType
import com.obviro.parent.ui.book.buy.YouZanActivity

/**
 * 需要原来的购买数据
 */
class BookBuyErrorPurchase13(val dialog: DialogFragment, val activity : WebActivity, val result: PurchaseAlbumMutation.PurchaseAlbum) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.leaveWebView()
        //团购需要支付
        if (result.purchaseGroup()?.needPay() == true) {
            val groupShareUrl = result.groupPurchaseUrl()
            // If payment is needed but there is no URL, nothing more happens after the dialog
            // closes and leaveWebView runs.
            if (groupShareUrl != null) {
                YouZanActivity.start(activity, groupShareUrl)
                // The exit type is recorded only once the YouZan page has been started.
                activity.albumBundleExitType = ExitType.Youzan
            }
        } else {
            //不需要支付团购
            activity.toSelectGroupAlbumVersion(result)
        }
    }
}
