/*
 * Fills in the share-invitation dialog once its root view exists. It writes the invitation line
 * with the parent's name highlighted, loads the student's avatar cropped to a circle, and wires
 * the close and open buttons. Both buttons clear MainActivity.needShowShareDialog before
 * dismissing, so a later invitation can show again. The open button also starts the invite-share
 * screen and records an analytics event.
 */
package com.obviro.parent.ui.main

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.obviro.library.api.ShareInvitationQuery
import com.obviro.library.bean.UMengTrackEventId
import com.obviro.parent.R
import com.obviro.parent.ui.inviteshare.InviteShareActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.umeng.analytics.MobclickAgent

internal class NeedShowShareDialogListener(private val invitation: ShareInvitationQuery.InvitationShare,
                                           private val activity: MainActivity) : CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        val avatar = view.findViewById<ImageView>(R.id.child_avatar)
        val inviteText = view.findViewById<TextView>(R.id.invite_text)
        val close = view.findViewById<View>(R.id.close_dialog)
        val openBtn = view.findViewById<ImageView>(R.id.open_dialog)
        // The close button is optional in the layout; without it only the open button closes the
        // dialog.
        if (close != null) {
            close.setOnClickListener {
                activity.needShowShareDialog = false
                dialog.dismiss()
            }
        }

        val parent = invitation.student()?.name() + invitation.guardian()?.role()
        val text = activity.getString(R.string.invite_text, parent)
        val ss = SpannableString(text)
        // Colour and size cover parent.length characters from index 3, so a 6-character parent
        // spans 3 to 9; this lines up only when invite_text puts the parent text after three
        // leading characters.
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_FA364E)),
                3, parent.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The 18 is in dip because the second argument is true.
        ss.setSpan(AbsoluteSizeSpan(18, true), 3, parent.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        inviteText.text = ss

        avatar?.loadUrl(activity, invitation.student()?.avatarUrl(), circleCrop = true)

        openBtn.setOnClickListener {
            InviteShareActivity.start(activity, invitation)
            MobclickAgent.onEvent(activity, UMengTrackEventId.ClickInviteDialogOpenButton.type)
            activity.needShowShareDialog = false
            dialog.dismiss()
        }
    }
}
