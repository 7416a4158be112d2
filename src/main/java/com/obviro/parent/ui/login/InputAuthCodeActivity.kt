/*
 * Lets the user enter an SMS verification code for a phone number passed in the intent, then opens
 * the password screen. onCreate reads the number and action and asks the presenter for a code.
 * sendSmsSuccess starts a 60-second countdown, and when it ends the get-code label switches to the
 * reload text, which its click listener checks before requesting again. The next-step button sends
 * a 4-character code for checking, and smsVerifySuccess moves on to InputPwdActivity. A contact
 * sheet offers a call or an online conversation, each gated by a runtime permission with a delayed
 * explanation dialog, and the activity stays on RxBus from onCreate to onDestroy.
 */
package com.obviro.parent.ui.login

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityInputAuthCodeBinding
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.utils.CountDownTimerUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class InputAuthCodeActivity : BaseLoginActivity() {

    /**
     * Stays null when the intent lacks the "number" extra; every presenter call below is wrapped
     * in number?.let, so nothing is requested in that case.
     */
    var number: String? = null
    /**
     * Passed as the action argument of every getVerificationCode call; onCreate overwrites it from
     * the intent.
     */
    private var action: String = CodeAction.InitPassword.action
    private var permissionDialog: DialogFragment? = null
    /**
     * Permissions the user has denied. Once a permission is listed here,
     * showPermissionDescriptionDialog no longer shows its explanation; the list is never cleared
     * while the activity lives.
     */
    private val hadDeniedList = ArrayList<String>()

    /**
     * Assigned in onCreate, so the view getters below fail if read before that.
     */
    private lateinit var viewBinding: ActivityInputAuthCodeBinding

    private val btnNextStepActivityInputAuthCode
        get() = viewBinding.btnNextStepActivityInputAuthCode
    private val etCodeActivityInputAuthCode
        get() = viewBinding.etCodeActivityInputAuthCode
    private val ivBackActivityInputAuthCode
        get() = viewBinding.ivBackActivityInputAuthCode
    private val llHeadActivityInputAuthCode
        get() = viewBinding.llHeadActivityInputAuthCode
    private val pbActivityInputAuthCode
        get() = viewBinding.pbActivityInputAuthCode
    private val tvContactCustomerService
        get() = viewBinding.tvContactCustomerService
    private val tvCodeActivityInputAuthCode
        get() = viewBinding.tvCodeActivityInputAuthCode
    private val tvGetCodeActivityInputAuthCode
        get() = viewBinding.tvGetCodeActivityInputAuthCode
    private val tvNumActivityInputAuthCode
        get() = viewBinding.tvNumActivityInputAuthCode

    companion object {
        /**
         * The extra keys "action" and "number" must match the ones onCreate reads. With a null
         * context, the safe call starts nothing.
         */
        fun start(action: String, number: String, context: Context?) {
            val intent = Intent(context, InputAuthCodeActivity::class.java)
            intent.putExtra("action", action)
            intent.putExtra("number", number)
            context?.startActivity(intent)
        }

        /**
         * The action strings are what the server receives as the code purpose.
         */
        enum class CodeAction(var action: String) {
            InitPassword("init_password"),
            ResetPassword("reset_password"),
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityInputAuthCodeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        StatusBarUtil.setMargin(this, ivBackActivityInputAuthCode)
        // Paired with unRegister in onDestroy so that onMessageEvent can receive events.
        RxBus.get().register(this)

        if (intent != null) {
            number = intent.getStringExtra("number")
            // A missing extra falls back to InitPassword rather than keeping null.
            action = intent.getStringExtra("action") ?:
            CodeAction.InitPassword.action
            tvNumActivityInputAuthCode.text = number
        }
        initListener()
        // A code is requested as soon as the screen opens; the countdown starts only when the
        // presenter reports success through sendSmsSuccess.
        number?.let {
            mPresenter.getVerificationCode(it, "android", action, "App", "4")
        }
    }

    override fun dismissLoading() {
        super.dismissLoading()
        pbActivityInputAuthCode.visibility = View.GONE
    }

    override fun showLoading() {
        super.showLoading()
        pbActivityInputAuthCode.visibility = View.VISIBLE
    }

    override fun sendSmsSuccess() {
        timer.start()
    }

    override fun smsVerifySuccess() {
        // Hands the same number to the next screen; the true flag is interpreted by
        // InputPwdActivity.
        InputPwdActivity.start(true, number, this)
    }

    /**
     * Confirm requests a fresh code with the same number and action, and cancel only closes the
     * dialog.
     */
    override fun onErrorLimit() {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.code_error_limit))
                .setPositiveButton(getString(R.string.confirm), { dialog, _ ->
                    number?.let {
                        mPresenter.getVerificationCode(it, "android", action, "App", "4")
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show()
    }


    private fun initListener() {
        ivBackActivityInputAuthCode.setOnClickListener { finish() }
        btnNextStepActivityInputAuthCode.setOnClickListener {
            // Stored in the inherited smsCode field, not in a local variable.
            smsCode = etCodeActivityInputAuthCode.text.toString()
            // Only length 4 passes. A string such as "1 23" still passes, because isBlank rejects
            // only input that is entirely whitespace.
            if (smsCode.isBlank() || smsCode.length != 4) {
                ToastUtils.toast(getString(R.string.please_input_code))
            } else {
                number?.let {
                    mPresenter.getSmsCodeVerifyResult(it, smsCode)
                }
            }
        }
        tvGetCodeActivityInputAuthCode.setOnClickListener {
            // The label text doubles as state. It shows the reload text only after the timer's
            // onFinish, so taps during the countdown, while it reads "N s", do nothing.
            if (tvGetCodeActivityInputAuthCode.text.toString() == getString(R.string.reload_code)) {
                number?.let {
                    mPresenter.getVerificationCode(it, "android", action, "App", "4")
                }
            }
        }
        tvContactCustomerService.setOnClickListener {
            // The dialog is declared before build so the item listeners can capture it. They run
            // only after show, when it is already assigned.
            var dialog: ActionSheetDialog? = null
            dialog = ActionSheetDialog.Builder(this)
                    .addItem(getString(R.string.call_the_manual_customer_service), null, object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            callPhone()
                            dialog?.dismiss()
                        }
                    })
                    .addItem(getString(R.string.online_contact_customer_service), null, object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            tryOpenConversation()
                            dialog?.dismiss()
                        }
                    })
                    .canTouchOut(true)
                    .style(R.style.ActionSheetDialogStyle)
                    .build()
            dialog.show()
        }
    }

    /**
     * EasyPermissions calls this again once request CALL_PERMISSIONS_CODE is granted, so the
     * granted branch then runs and closes the explanation dialog.
     */
    @AfterPermissionGranted(CALL_PERMISSIONS_CODE)
    private fun callPhone() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            hidePermissionDescriptionDialog()
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:4000000000")
            startActivity(intent)
        } else {
            showPermissionDescriptionDialog(Manifest.permission.CALL_PHONE)
            EasyPermissions.requestPermissions(this,getString(R.string.need_call_permission), CALL_PERMISSIONS_CODE, Manifest.permission.CALL_PHONE)
        }
    }

    /**
     * Re-invoked by EasyPermissions when request OPEN_MEIQIA_PERMISSIONS_CODE is granted. Only
     * WRITE_EXTERNAL_STORAGE is passed to the explanation dialog, though both storage permissions
     * are requested.
     */
    @AfterPermissionGranted(OPEN_MEIQIA_PERMISSIONS_CODE)
    private fun tryOpenConversation() {
        if (MediaPermissionUtils.hasLegacyStorageAccess(this)) {
            hidePermissionDescriptionDialog()
            IMUserManager.openGuestMeiqiaConversation(this, number)
        } else{
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(this,getString(R.string.need_read_storage), OPEN_MEIQIA_PERMISSIONS_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * The timer counts 60000 ms in 1000 ms steps; onFinish and onTick both call super before
     * updating the labels.
     */
    val timer = object : CountDownTimerUtil(60000, 1000) {
        override fun onFinish() {
            super.onFinish()
            tvCodeActivityInputAuthCode.text = getString(R.string.can_not_receive_code)
            tvGetCodeActivityInputAuthCode.text = getString(R.string.reload_code)
        }

        override fun onTick(millisUntilFinished: Long) {
            super.onTick(millisUntilFinished)
            tvCodeActivityInputAuthCode.text = getString(R.string.sms_countdown)
            // Integer division gives whole seconds, so 42500 ms shows "42 s".
            tvGetCodeActivityInputAuthCode.text =  String.format("%d s", millisUntilFinished / 1000)
        }
    }

    private fun showPermissionDescriptionDialog(permission: String){
        // The check against hadDeniedList runs when the 300 ms delay ends, not at call time. A
        // denial recorded within that delay therefore suppresses the dialog.
        llHeadActivityInputAuthCode?.postDelayed({
            if (!hadDeniedList.contains(permission) ) {
                // Only these two permissions have explanation texts; any other permission shows
                // nothing.
                if (permission == Manifest.permission.CALL_PHONE) {
                    permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager,getString(R.string.call_phone_permission_description))
                } else if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager,getString(R.string.storage_permission_description))
                }
            }
        },300)
    }
    private fun hidePermissionDescriptionDialog(){
        permissionDialog?.dismiss()
    }
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Records the denied permissions so later attempts skip the explanation dialog. Duplicate
        // entries are harmless because only contains is checked.
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops further onTick and onFinish calls from writing
        // to the views after teardown.
        timer.cancel()
        super.onDestroy()
        RxBus.get().unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Any other message value is ignored.
        when (event.msg) {
            CommonEvent.FinishLoginActivityEvent -> {
                finish()
            }
        }
    }
}
