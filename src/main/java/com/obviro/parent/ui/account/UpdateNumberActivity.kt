/*
 * Changes the account phone number using an SMS code. Typing 11 characters enables the get-code
 * button, which checks the number's format and asks mPresenter to send a code. Once sending
 * succeeds, a 60-second countdown keeps that button inactive. The OK button needs a 4-character
 * code and an 11-character number, and it rechecks both before calling updateNumber. Success opens
 * UpdateResultActivity, and any failure is shown as a toast chosen by its error code. The
 * countdown is shared state and is cancelled in onDestroy.
 */
package com.obviro.parent.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.obviro.library.utils.ToastByCodeUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityUpdateNumberBinding
import com.obviro.parent.utils.CountDownTimerUtil
import com.obviro.parent.utils.StatusBarUtil
import java.util.regex.Pattern

class UpdateNumberActivity : BaseAccountActivity() {

    private lateinit var binding: ActivityUpdateNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initView()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish(); }
        binding.btnOk.setOnClickListener {
            val code = binding.etInputSmsCode.text.toString()
            val number = binding.etInputNumber.text.toString()
            // The number is format-checked again here, since it may have been edited after the
            // code was requested. The code must be exactly 4 characters.
            if (!checkNumberForm(number)) {
                ToastUtils.toast(getString(R.string.number_error))
            } else if (code.isNullOrBlank() || code.length != 4) {
                ToastUtils.toast(
                    getString(R.string.please_input_code)
                )
            } else {
                mPresenter.updateNumber(number, code)
            }
        }
        // The watcher enables this button by length alone, so the format check here is what
        // rejects an 11-character number that fails the pattern.
        binding.btnGetCode.setOnClickListener {
            val number = binding.etInputNumber.text.toString()
            if (!checkNumberForm(number)) {
                ToastUtils.toast(getString(R.string.number_error))
                return@setOnClickListener
            }
            mPresenter.checkPhoneAndSendSms(number)
        }

        binding.etInputNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the length is checked here, so letters or a wrong first digit still enable
                // the button until it is clicked.
                val canBeClick = binding.etInputNumber.length() == 11
                changeButtonStatus(canBeClick, binding.btnGetCode)

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etInputSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both lengths must hold. This is recomputed only when the code text changes.
                val canBeClick =
                    binding.etInputSmsCode.length() == 4 && binding.etInputNumber.length() == 11
                changeButtonStatus(canBeClick, binding.btnOk)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun checkNumberForm(number: String): Boolean {
        // Accepts exactly 11 digits starting with 1. For example, "10000000000" passes, while
        // "20000000000" and a 10-digit string fail.
        return Pattern.compile("^(1)\\d{10}$").matcher(number).matches()
    }

    override fun onDestroy() {
        // Stops pending ticks from updating the button's views after the activity is destroyed.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * The countdown starts only after a confirmed send, so a failed send leaves the button usable.
     */
    override fun checkPhoneAndSendSmsSuccess() {
        timer.start()
    }

    override fun checkPhoneAndSendSmsFail(code: Int) {
        ToastByCodeUtil.toastByCode(code)
    }

    override fun updateNumberSuccess() {
        UpdateResultActivity.start(this)
    }

    override fun updateNumberFail(code: Int) {
        ToastByCodeUtil.toastByCode(code)
    }

    override fun showLoading() {
        binding.pbAccount.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.pbAccount.visibility = View.GONE
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. The label shows whole seconds left by integer
     * division, so 59400 ms becomes "(59s)".
     */
    private val timer = object : CountDownTimerUtil(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            super.onTick(millisUntilFinished)
            // Set again on every tick, so the button stays inactive for the whole countdown.
            binding.btnGetCode.isClickable = false
            binding.btnGetCode.text = String.format(
                "${getString(R.string.reload_code)}(%ds)", millisUntilFinished / 1000
            )
            binding.btnGetCode.setTextColor(
                ContextCompat.getColor(
                    this@UpdateNumberActivity,
                    R.color.color_white
                )
            )
            binding.btnGetCode.background = getDrawable(R.drawable.bg_corner_22_dadada)
        }

        override fun onFinish() {
            // Restores the button's clickable state, original text, colour and background once the
            // minute has run out.
            super.onFinish()
            binding.btnGetCode.isClickable = true
            binding.btnGetCode.text = getString(R.string.send_sms_code)
            binding.btnGetCode.setTextColor(
                ContextCompat.getColor(
                    this@UpdateNumberActivity,
                    R.color.color_3e3c46
                )
            )
            binding.btnGetCode.background = getDrawable(R.drawable.bg_btn_circle_radius_22_selector)
        }
    }

    private fun initView() {
        // The status bar is made transparent, so the layout is padded by its height to keep
        // content below it.
        setStatusBarTransparent()
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        binding.layoutUpdateNumber.setPadding(0, statusBarHeight, 0, 0)
        // Both buttons start inactive until the text watchers find valid lengths.
        binding.btnGetCode.isClickable = false
        binding.btnOk.isClickable = false
    }

    companion object{
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, UpdateNumberActivity::class.java))
        }
    }

}
