/*
 * Collects a phone number on the login screen, after first either forwarding an already logged-in
 * user to MainActivity or clearing every piece of local session state. The Next button requires
 * the privacy checkbox; if it is unticked, an agreement dialog opens whose agree button ticks the
 * box and presses Next again. Next sends the non-blank number to the presenter's getStatus, and
 * the overridden number callbacks then open the password screen, open the auth-code screen, or
 * show a toast. The activity registers on RxBus in onCreate and unregisters in onDestroy, and it
 * finishes when a FinishLoginActivityEvent arrives.
 */
package com.obviro.parent.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obviro.library.arouter.ARouterConstant
import com.obviro.library.bean.EnterType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.PreferenceUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.LocalCommentIntents
import com.obviro.parent.bean.LocalLikeIntents
import com.obviro.parent.databinding.ActivityInputNumberBinding
import com.obviro.parent.databinding.DialogAgreePrivacyBinding
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.youzan.androidsdk.YouzanSDK

@Route(path = ARouterConstant.InputNumberActivity)
class InputNumberActivity : BaseLoginActivity() {

    private lateinit var viewBinding: ActivityInputNumberBinding
    private val btnNextstepActivityLogin: Button get() = viewBinding.btnNextstepActivityLogin
    private val etPhoneActivityLogin: EditText get() = viewBinding.etPhoneActivityLogin
    private val ivCheck: ImageView get() = viewBinding.ivCheck
    private val ivDeleteActivityLogin: ImageView get() = viewBinding.ivDeleteActivityLogin
    private val pbActivityLogin: ProgressBar get() = viewBinding.pbActivityLogin
    private val tvPrivacy: TextView get() = viewBinding.tvPrivacy

    /**
     * Privacy-agreement state, starting false so the first Next click shows the dialog; only the
     * checkbox click and the dialog's agree button change it.
     */
    var isCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityInputNumberBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Registration must come before the isLogin branch, because that branch posts
        // FinishLoginActivityEvent and this same activity has to receive it in onMessageEvent to
        // finish itself.
        RxBus.get().register(this)
        initListener()

        if (isLogin) {
            startActivity(Intent(this, MainActivity::class.java))
            RxBus.get().post(CommonEvent(CommonEvent.FinishLoginActivityEvent))
        } else {
            // 用户在有赞内是退出状态
            if (YouzanSDK.isReady()) {
                YouzanSDK.userLogout(applicationContext)
            }

            // 清除点赞和评论状态
            LocalLikeIntents.shared.clear()
            LocalCommentIntents.shared.clear()

            // 用户信息在本地也是退出状态
            PreferenceUtil.logout()
            //清除所有SP的数据
            SpManager.deleteAll()

            // The 100 ms delay lets the field settle into the window before focus is requested and
            // the keyboard is shown; showing the keyboard straight after setContentView may have
            // no effect.
            etPhoneActivityLogin.postDelayed({
                etPhoneActivityLogin.requestFocus()
                inputMethodManager.showSoftInput(etPhoneActivityLogin, 0)
            }, 100)
        }

    }

    private fun initListener() {
        ivDeleteActivityLogin.setOnClickListener {
            etPhoneActivityLogin.text.clear()
        }

        btnNextstepActivityLogin.setOnClickListener {
            if (!isCheck) {
                showPrivacyDialog()
            } else {
                // The raw text is sent untrimmed; isBlank only rejects empty or whitespace-only
                // input such as "   ", which shows the please_input_phone toast.
                val phone = etPhoneActivityLogin.text.toString()
                if (phone.isBlank()) {
                    ToastUtils.toast(getString(R.string.please_input_phone))
                    return@setOnClickListener
                }
                mPresenter.getStatus(phone)
            }
        }

        ivCheck.setOnClickListener {
            isCheck = !isCheck
            if (isCheck) {
                ivCheck.setImageResource(R.drawable.ic_privacy_check)
            } else {
                ivCheck.setImageResource(R.drawable.ic_privacy_uncheck)
            }
        }

        tvPrivacy.setOnClickListener {
            WebActivity.start(getString(R.string.privacy_url),
                this,
                EnterType.Privacy)
        }
    }

    private fun showPrivacyDialog() {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_agree_privacy)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    view.tv_privacy_desc.setClick {
                        WebActivity.start(this@InputNumberActivity.getString(R.string.privacy_url),
                            this@InputNumberActivity,
                            EnterType.Privacy)
                    }

                    view.tv_agree.setClick {
                        // isCheck is set before performClick, so the re-click takes the else
                        // branch and validates the number instead of reopening this dialog; a
                        // blank number still produces the toast.
                        this@InputNumberActivity.isCheck = true
                        ivCheck.setImageResource(R.drawable.ic_privacy_check)
                        btnNextstepActivityLogin.performClick()
                        dialog.dismiss()
                    }

                    view.tv_disagree.setClick {
                        dialog.dismiss()
                    }

                }

            })
            .show(supportFragmentManager)

    }

    /**
     * Hides the screen's own progress bar along with the base class's loading UI; showLoading
     * below does the reverse.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        pbActivityLogin.visibility = View.GONE
    }

    override fun showLoading() {
        super.showLoading()
        pbActivityLogin.visibility = View.VISIBLE
    }

    override fun numberFormError() {
        ToastUtils.toast(getString(R.string.num_form_error))
    }

    /**
     * The phone is reread from the field when the callback fires, so it reflects any edits made
     * after getStatus was called.
     */
    override fun numberIsInit() {
        InputPwdActivity.start(false, etPhoneActivityLogin.text.toString(),
            this)
    }

    override fun numberNoAccess() {
        ToastUtils.toast(getString(R.string.phone_error))
    }

    /**
     * Opens the auth-code screen with the InitPassword action, where the number gets a
     * verification code before its first password.
     */
    override fun numberNoInitPassword() {
        InputAuthCodeActivity.start(InputAuthCodeActivity.Companion.CodeAction.InitPassword.action,
            etPhoneActivityLogin.text.toString(), this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        val msg = event.msg
        // Finishes only on FinishLoginActivityEvent; other CommonEvent messages, or a null msg,
        // are ignored.
        if (msg != null && msg == CommonEvent.FinishLoginActivityEvent) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }

    /**
     * Back sends the task to the background instead of finishing, so this screen cannot be left by
     * pressing back.
     */
    override fun onBackPressed() {
        moveTaskToBack(false)
    }

    companion object {

        /**
         * With needClear true (the default), NEW_TASK plus CLEAR_TASK clears the existing task, so
         * this screen becomes the only activity; false returns a plain intent.
         */
        fun newIntent(context: Context?, needClear: Boolean = true): Intent {
            val intent = Intent(context, InputNumberActivity::class.java)
            if (needClear) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            return intent
        }

        fun start(context: Context?, needClear: Boolean = true) {
            // A null context makes this do nothing because of the safe call.
            context?.startActivity(newIntent(context, needClear))
        }

    }

}

/**
 * Each access binds the dialog's root view again and returns the matching TextView from
 * DialogAgreePrivacyBinding.
 */
private val View.tv_agree: TextView
    get() = DialogAgreePrivacyBinding.bind(this).tvAgree
private val View.tv_disagree: TextView
    get() = DialogAgreePrivacyBinding.bind(this).tvDisagree
private val View.tv_privacy_desc: TextView
    get() = DialogAgreePrivacyBinding.bind(this).tvPrivacyDesc
