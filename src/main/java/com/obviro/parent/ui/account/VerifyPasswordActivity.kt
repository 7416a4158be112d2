/*
 * Asks for the current password before the phone number can be changed. A text watcher passes
 * changeButtonStatus whether the field holds any text. A click hides the keyboard and sends the
 * password to the presenter. The presenter answers through the loading, success and failure
 * overrides; success moves on to UpdateNumberActivity.
 */
package com.obviro.parent.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.obviro.library.utils.ToastByCodeUtil
import com.obviro.parent.databinding.ActivityVerifyPasswordBinding
import com.obviro.parent.utils.StatusBarUtil

class VerifyPasswordActivity : BaseAccountActivity() {

    private lateinit var binding: ActivityVerifyPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initView()
    }

    private fun initListener() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnOk.setOnClickListener {
            hideKeyBoard()
            verifyPassword()
        }

        binding.etInputOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Only this one field is watched, so any single character enables the button.
                val canClick = binding.etInputOldPassword.length() > 0
                changeButtonStatus(canClick, binding.btnOk)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.ivEye.setOnClickListener {
            setPasswordVisibleType(binding.etInputOldPassword, binding.ivEye)
        }

    }

    private fun verifyPassword() {
        // The text is sent as typed, with no length or format check here, unlike the new-password
        // rules on the update screen.
        val password = binding.etInputOldPassword.text.toString()
        mPresenter.verifyPassword(password)
    }

    override fun showLoading() {
        binding.pbAccount.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.pbAccount.visibility = View.GONE
    }

    override fun verifyPasswordSuccess() {
        UpdateNumberActivity.start(this)
        // Finishing after starting the next screen removes this step from the back stack, so
        // backing out of the number screen skips it.
        finish()
    }

    override fun verifyPasswordFail(code: Int) {
        // Every failure code goes through the shared code-based toast, with no special cases here.
        ToastByCodeUtil.toastByCode(code)
    }

    private fun initView() {
        setStatusBarTransparent()
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        binding.layoutVerifyPassword.setPadding(0, statusBarHeight, 0, 0)
        // Starts unclickable because the watcher only runs once the text changes.
        binding.btnOk.isClickable = false
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, VerifyPasswordActivity::class.java))
        }
    }
}
