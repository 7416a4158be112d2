/*
 * Drives the SMS verification step of the account flow: opening the screen masks the guardian's
 * phone number in a hint and asks the presenter to send a code. The presenter reports back through
 * the send and verify callbacks. A successful send starts a 60-second countdown that locks the
 * resend link. A correct 4-character code opens either the phone-change or the password screen,
 * depending on isUpdatePhone, and closes this one.
 */
package com.obviro.parent.ui.account

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.obviro.library.api.type.SmsActionEnum
import com.obviro.library.utils.ToastByCodeUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityInputSmsCodeBinding
import com.obviro.parent.utils.CountDownTimerUtil
import com.obviro.parent.utils.StatusBarUtil

class InputSmsCodeActivity : BaseAccountActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, InputSmsCodeActivity::class.java))
        }
    }

    private lateinit var binding: ActivityInputSmsCodeBinding

    private lateinit var smsCode: String

    /**
     * Runs for 60 s in 1 s ticks; the resend link stays unclickable until onFinish restores it.
     */
    private val timer = object : CountDownTimerUtil(60000, 1000) {
        override fun onFinish() {
            super.onFinish()
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.text = getString(R.string.reload_code)
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this@InputSmsCodeActivity, R.color.color_D08812))
        }

        override fun onTick(millisUntilFinished: Long) {
            super.onTick(millisUntilFinished)
            binding.tvGetCode.isClickable = false
            // Integer division gives whole seconds, e.g. 59400 ms left shows as "(59s)".
            binding.tvGetCode.text = String.format(getString(R.string.reload_code) + "(%ds)", millisUntilFinished / 1000)
            binding.tvGetCode.setTextColor(ContextCompat.getColor(this@InputSmsCodeActivity, R.color.color_8F8F8F))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputSmsCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        // Stops pending ticks so they never update views of a destroyed activity.
        timer.cancel()
        super.onDestroy()
    }

    private fun initData() {
        val guardianPhone = getCurrentGuardianPhone()
        // Replaces the characters at indices 3 to 6 with four asterisks, so an 11-digit number
        // keeps its first three and last four digits; the phone needs at least seven characters.
        val number: String = guardianPhone.replaceRange(3, 7, "****")
        binding.tvSendSmsTips.text = String.format(getString(R.string.sms_code_send_success), number)

        // Sends a code as soon as the screen opens; the countdown starts only when sendSmsSuccess
        // is called.
        getSmsCode()
    }

    private fun getSmsCode() {
        val sae = if (isUpdatePhone) {
            SmsActionEnum.CHANGE_PHONE

        } else {
            SmsActionEnum.CHANGE_PASSWORD
        }
        mPresenter.getSmsCode(sae)
    }

    private fun verifySmsCode() {
        smsCode = binding.etInputSmsCode.text.toString()
        // Only exactly four characters are sent to the presenter; anything else shows a toast and
        // stops here.
        if (smsCode.isNullOrBlank() || smsCode.length != 4) {
            ToastUtils.toast(getString(R.string.please_input_code))
            return
        }

        mPresenter.verifySmsCode(smsCode)
    }

    override fun sendSmsSuccess() {
        timer.start()
    }

    override fun sendSmsFail(code: Int) {
        ToastByCodeUtil.toastByCode(code)
    }

    override fun verifySmsSuccess() {
        // The same flag that picked the SMS action in getSmsCode picks the next screen, so the
        // verified action and the destination match.
        if (isUpdatePhone) {
            UpdateNumberActivity.start(this)

        } else {
            SetPasswordActivity.start(this)
        }

        // Closing this screen keeps back navigation from returning to an already used code.
        finish()
    }

    override fun verifySmsFail(code: Int) {
        // Code 42014 offers to request a fresh code through a dialog instead of a plain toast;
        // Cancel just dismisses it.
        if (code == 42014) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.code_error_limit))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    getSmsCode()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show()

            return
        }

        ToastByCodeUtil.toastByCode(code)
    }

    override fun showLoading() {
        binding.pbAccount.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.pbAccount.visibility = View.GONE
    }

    private fun initListener() {
        binding.tvGetCode.setOnClickListener {
            getSmsCode()
        }

        binding.btnNextStep.setOnClickListener {
            verifySmsCode()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Submits automatically once four characters are entered, without a tap on the button.
        binding.etInputSmsCode.setOnPinEnteredListener {
            if (it.toString().length == 4) {
                verifySmsCode()
            }
        }

        binding.etInputSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s, enabling the button only at exactly four
                // characters.
                val canClick = binding.etInputSmsCode.text.toString().length == 4
                changeButtonStatus(canClick, binding.btnNextStep)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initView() {
        setStatusBarTransparent()
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        binding.layoutInputSmsCode.setPadding(0, statusBarHeight, 0, 0)

        // Runs after initListener because setOnClickListener makes a view clickable, so reversing
        // the calls would leave the button clickable on an empty field.
        binding.btnNextStep.isClickable = false
    }
}
