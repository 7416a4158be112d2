/*
 * Fills the dialog's root view from one activity node and wires its buttons. When the node asks
 * for a coupon popup, the coupon block and art image appear and the badge block is hidden;
 * otherwise only the badge shows. Closing and the coupon button both fire the badge button's
 * click, so the handler set on the badge button runs in all three cases.
 */
package com.obviro.parent.ui.growupbook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.TermRecordActivitiesQuery
import com.obviro.library.bean.EnterType
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment

class ActivityDialogRootViewListener(private val node: TermRecordActivitiesQuery.Node,
                                     private val fragment: GrowUpBookFragment) :
    CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(
        view: View,
        savedInstanceState: Bundle?,
        dialog: DialogFragment
    ) {
        // Compared with true because the result is nullable; a null result takes the badge-only
        // branch.
        if (node.showCouponPop() == true) {
            // 展示优惠券信息，有相册介绍链接时才显示优惠券按钮
            view.ll_coupon.visibility = View.VISIBLE
            view.iv_art_word.visibility = View.VISIBLE
            view.ll_badge.visibility = View.GONE
            view.tv_coupon_name?.text = node.couponName()
            view.tv_coupon_value?.text = node.couponValue().toString()
            if (fragment.albumIntrolink.isNullOrBlank()) {
                view.tv_coupon_action.visibility = View.GONE
            } else {
                view.tv_coupon_action.visibility = View.VISIBLE
            }
        } else {
            // 隐藏优惠券，只显示徽章
            view.ll_badge.visibility = View.VISIBLE
            view.ll_coupon.visibility = View.GONE
            // INVISIBLE keeps the art image's space in the layout, while the coupon block is
            // removed with GONE.
            view.iv_art_word.visibility = View.INVISIBLE
        }

        // 加载徽章图片，设置各按钮的点击事件
        view.iv_dialog_badge?.loadUrl(fragment.context, node.badgeImageUrl())
        view.tv_badge_action?.setClick(ActivityDialogRootAction(fragment, node, dialog))
        // Runs the badge handler first, then opens the album intro page; the link is read again at
        // click time, not when the dialog was filled.
        view.tv_coupon_action?.setClick {
            view.tv_badge_action?.performClick()
            fragment.albumIntrolink?.let { link ->
                WebActivity.start(link, fragment.context, EnterType.AlbumIntro)
            }
        }
        view.iv_close?.setClick {
            view.tv_badge_action?.performClick()
        }
    }

}
