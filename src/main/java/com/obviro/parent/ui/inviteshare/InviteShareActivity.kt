/*
 * Shows a class-share invitation letter and lets the parent agree to share or put it off. The
 * invitation comes through the companion's static field, which start sets before the activity
 * launches, and onCreate formats it into HTML letter text. Agreeing logs an analytics event and
 * asks the presenter to create the class share. The presenter answers through
 * onCreateClazzShareFinished, which shows a success dialog or a failure toast. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.obviro.parent.ui.inviteshare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.ShareInvitationQuery
import com.obviro.library.bean.UMengTrackEventId
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityInviteShareBinding
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.umeng.analytics.MobclickAgent

class InviteShareActivity : BaseActivity(), ShareContract.View {
    private lateinit var viewBinding: ActivityInviteShareBinding
    private val mPresenter by lazy {
        SharePresenter(ShareModel())
    }
    /**
     * These getters read through viewBinding, so they work only after onCreate has inflated it.
     */
    private val agreeShare get() = viewBinding.agreeShare
    private val closeInviteShare get() = viewBinding.closeInviteShare
    private val inviteLetterDetail get() = viewBinding.inviteLetterDetail
    private val laterAction get() = viewBinding.laterAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityInviteShareBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mPresenter.attachView(this)
        // The letter template takes four arguments: the student name joined directly to the
        // guardian role, the student name again, the guardian report's beat rate and the class
        // name.
        val detail = getString(R.string.invite_letter_detail)
                .format(INVITATION?.student()?.name() + INVITATION?.guardian()?.role(),
                        INVITATION?.student()?.name(),
                        INVITATION?.guardianReport()?.beatRate(),
                        INVITATION?.clazz()?.name())
        // This two-argument overload needs API 24.
        inviteLetterDetail?.text = Html.fromHtml(detail, Html.FROM_HTML_MODE_LEGACY)
        // Once laid out, reserve four extra lines below the letter text
        inviteLetterDetail?.postDelayed({
            // lineCount is only meaningful after layout, hence the 300 ms delay. For example, a
            // letter that wraps to 6 lines is fixed at 10.
            inviteLetterDetail?.let {
                it.setLines((inviteLetterDetail?.lineCount ?: 0) + 4)
            }
        }, 300L)

        closeInviteShare?.setClick {
            onBackPressed()
        }
        agreeShare?.setClick {
            MobclickAgent.onEvent(this@InviteShareActivity, UMengTrackEventId.ClickAgreeShare.type)
            // The presenter's answer arrives in onCreateClazzShareFinished.
            mPresenter.createClazzShare(studentId, childId)
        }
        laterAction?.setClick {
            onShareCanceled()
        }
    }

    /**
     * Opens a dialog with outside-touch and cancel both turned off, so only its got-it or close
     * controls dismiss it. The later button is hidden once the dialog view is ready, so this
     * prompt cannot be opened again.
     */
    private fun onShareCanceled() {
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_share_canceled)
                .setNoTitle(true)
                .setAnimationId(R.anim.dialog_enter_scale)
                .setCancelable(false)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        laterAction?.visibility = View.INVISIBLE
                        val textView = view.findViewById<TextView>(R.id.share_later)
                        val text = getString(R.string.share_later)
                        val spanned: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                        textView?.text = spanned
                        view.findViewById<TextView>(R.id.got_it)?.setClick {
                            dialog.dismiss()
                        }
                        view.findViewById<ImageView>(R.id.close_dialog)?.setClick {
                            dialog.dismiss()
                        }
                    }
                })
                .show(supportFragmentManager)
    }

    /**
     * A false result only shows a toast and leaves both buttons visible, so agree can be tapped
     * again.
     */
    override fun onCreateClazzShareFinished(result: Boolean) {
        if (result) {
            CustomDialogFragment.Builder.getInstance()
                    .setCancelEnableOnTouchOutside(false)
                    .setResId(R.layout.dialog_share_success)
                    .setNoTitle(true)
                    .setAnimationId(R.anim.dialog_enter_scale)
                    .setCancelable(false)
                    .setWidthPercentage(0.8f)
                    .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                        override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                            // The success dialog stays up for two seconds. After that, both action
                            // buttons are hidden and the refresh event is posted.
                            Handler().postDelayed({
                                agreeShare?.visibility = View.INVISIBLE
                                laterAction?.visibility = View.INVISIBLE
                                // Tell other screens that the class share was created
                                RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzFeeds))
                                // dismissAllowingStateLoss avoids the error a plain dismiss raises
                                // after state is saved. The isDestroyed check skips dismissing
                                // when the activity ended during the delay.
                                if (!isDestroyed) dialog.dismissAllowingStateLoss()
                            }, 2000L)

                        }
                    })
                    .show(supportFragmentManager)
        } else {
            ToastUtils.toast(getString(R.string.share_failed))
        }

    }

    /**
     * This screen only calls createClazzShare, so the remaining View callbacks, the loading ones
     * included, have empty bodies.
     */
    override fun onDeleteShareFinished(deletedFeedId: String?) {

    }

    override fun onSendCommentFinished(success: Boolean) {

    }

    override fun setSharedFeed(feed: FeedQuery.Feed?) {

    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }

    companion object {
        /**
         * This field is shared by all instances and outlives the activity. start must set it
         * before launch, because onCreate reads it once to build the letter.
         */
        private var INVITATION: ShareInvitationQuery.InvitationShare? = null
        fun start(context: Context?, invitation: ShareInvitationQuery.InvitationShare) {
            INVITATION = invitation
            context?.startActivity(Intent(context, InviteShareActivity::class.java))
        }

    }

}
