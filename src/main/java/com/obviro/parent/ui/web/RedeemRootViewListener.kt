/*
 * Fills the redeem-code dialog's layout with the owner name, code and expiry, and wires its two
 * buttons. Close only dismisses the dialog. Save-picture restyles the ll_picture block for capture
 * (logo shown, button hidden, accent background, 20dp padding on each side) and hides it. After
 * 100 ms it renders the block to a bitmap, gives the bitmap to the activity, dismisses the dialog
 * and asks the activity to save the image.
 */
package com.obviro.parent.ui.web

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.utils.ImageUtils
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment

class RedeemRootViewListener(val activity: WebActivity,
                             val name: String,
                             val code: String,
                             val expire: String) : CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.findViewById<TextView>(R.id.tv_redeem_name).setText(activity.getString(R.string.whos_album_redeem_code, name))
        view.findViewById<TextView>(R.id.tv_redeem_code).setText(code)
        // The raw expire string is followed by a fixed suffix meaning "valid before"; no date
        // formatting is done here.
        view.findViewById<TextView>(R.id.tv_redeem_expire).setText("${expire}前有效")
        view.findViewById<ImageView>(R.id.iv_close).setClick {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_save_picture).setClick {
            view.findViewById<ImageView>(R.id.iv_logo).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_save_picture).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_picture).setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
            view.findViewById<LinearLayout>(R.id.ll_picture).setPadding(DensityUtil.dip2px(20f), DensityUtil.dip2px(20f), DensityUtil.dip2px(20f), DensityUtil.dip2px(20f))
            // INVISIBLE, unlike GONE, keeps the block's layout size, so the restyled block can
            // still be drawn into a bitmap.
            view.findViewById<LinearLayout>(R.id.ll_picture).visibility = View.INVISIBLE
            // The 100 ms delay lets the new padding, background and visibility take effect before
            // the capture.
            view.findViewById<LinearLayout>(R.id.ll_picture)?.postDelayed({
                val bitmap = ImageUtils.createPureBitmap(view.findViewById<LinearLayout>(R.id.ll_picture))
                // If no bitmap is produced, the dialog stays open in its restyled, hidden state
                // and nothing is saved.
                bitmap?.let {
                    // The bitmap is stored on the activity first because saveRedeemImg takes no
                    // arguments and reads it from there.
                    activity.redeemBitmap = it
                    dialog.dismiss()
                    activity.saveRedeemImg()
                }
            }, 100)
        }
    }
}
