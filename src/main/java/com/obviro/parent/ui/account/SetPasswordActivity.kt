/*
 * Collects the new password after SMS verification and hands it to the presenter's
 * updatePasswordBySms. The length is checked locally first, with one toast for each bound. Success
 * opens the result screen. Failure code 20110 shows the server's message, and any other code shows
 * a toast chosen by its code.
 */
package com.obviro.parent.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.obviro.library.utils.ToastByCodeUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivitySetPasswordBinding
import com.obviro.parent.utils.StatusBarUtil

class SetPasswordActivity : BaseAccountActivity() {
    private lateinit var binding: ActivitySetPasswordBinding

    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListener()
        initView()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnOk.setOnClickListener {
            // The keyboard closes before validation, so it is hidden even when a length toast
            // follows.
            hideKeyBoard()
            setPassword()
        }

        binding.etInputNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty input enables the button; length limits are left to setPassword.
                val canClick = binding.etInputNewPassword.length() > 0
                changeButtonStatus(canClick, binding.btnOk)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivEye.setOnClickListener {
            // Tapping the eye toggles the field between hidden and shown text, with ivEye as the
            // icon.
            setPasswordVisibleType(binding.etInputNewPassword, binding.ivEye)
        }
    }

    private fun setPassword() {
        val password = binding.etInputNewPassword.text.toString()
        // Accepts 8 to 20 characters inclusive, e.g. 7 characters gets the minimum toast, 21 gets
        // the maximum one, and 8 or 20 are sent.
        if (password.length < 8) {
            ToastUtils.toast(getString(R.string.password_length_not_less_than_8))
            return
        }

        if (password.length > 20) {
            ToastUtils.toast(getString(R.string.password_length_not_greater_than_20))
            return
        }

        mPresenter.updatePasswordBySms(password)
    }

    override fun updatePasswordBySmsSuccess() {
        UpdateResultActivity.start(this)
    }

    override fun updatePasswordBySmsFail(code: Int, message: String) {
        // For 20110 the server's own message is shown; every other code maps to a stock toast.
        if (code == 20110) {
            ToastUtils.toast(message)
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

    private fun initView() {
        setStatusBarTransparent()
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        binding.layoutSetPassword.setPadding(0, statusBarHeight, 0, 0)

        // Set after initListener, since setOnClickListener would otherwise make the button
        // clickable while the field is empty.
        binding.btnOk.isClickable = false
    }
}
