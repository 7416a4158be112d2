/*
 * Restyles the redeem card for saving, captures it as a bitmap after a short delay, hands the
 * bitmap to MainActivity and closes the dialog before starting the save.
 */
package com.obviro.parent.ui.main

import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.utils.ImageUtils

internal class RedeemImageCapture(private val view: View,
                                  private val activity: MainActivity,
                                  private val dialog: DialogFragment) : Function0<Unit> {
    override fun invoke() {
        view.iv_logo.visibility = View.VISIBLE
        view.tv_save_picture.visibility = View.GONE
        view.ll_picture.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
        view.ll_picture.setPadding(DensityUtil.dip2px(20f), DensityUtil.dip2px(20f),
                DensityUtil.dip2px(20f), DensityUtil.dip2px(20f))
        // INVISIBLE rather than GONE keeps the card in layout, so it still has a size when drawn.
        view.ll_picture.visibility = View.INVISIBLE

        // The 100 ms delay gives the new padding and logo visibility a layout pass before capture;
        // a null bitmap leaves the dialog open and nothing saved.
        view.ll_picture?.postDelayed({
            val bitmap = ImageUtils.createPureBitmap(view.ll_picture)
            bitmap?.run {
                // Stored before saveRedeemImg runs, because that method reads it.
                activity.redeemBitmap = bitmap
                dialog.dismiss()
                activity.saveRedeemImg()
            }
        }, 100)
    }
}
