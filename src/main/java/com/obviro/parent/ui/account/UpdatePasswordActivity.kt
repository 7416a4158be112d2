/*
 * Lets the user change their password by entering the old one and a new one. Two text watchers
 * re-check both fields on every edit and pass the result to changeButtonStatus for the confirm
 * button. A click checks the new password locally before handing both passwords to the presenter.
 * The presenter reports back through the loading, success and failure overrides, and success opens
 * the shared result screen.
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
import com.obviro.parent.databinding.ActivityUpdatePasswordBinding
import com.obviro.parent.utils.StatusBarUtil

class UpdatePasswordActivity : BaseAccountActivity() {

    private lateinit var binding: ActivityUpdatePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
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
            val oldPwd = binding.etInputOldPassword.text.toString()
            val newPwd = binding.etInputNewPassword.text.toString()
            // The checks run in order and stop at the first failure, so only one toast shows.
            // Length counts the raw characters without trimming, so 8 to 20 inclusive passes; a
            // 21-character value fails here.
            if (newPwd.length < 8) {
                ToastUtils.toast(getString(R.string.password_length_not_less_than_8))
                return@setOnClickListener
            }
            if (newPwd.length > 20) {
                ToastUtils.toast(getString(R.string.password_length_not_greater_than_20))
                return@setOnClickListener
            }
            // This runs only after both length checks pass. A 5-character new password equal to
            // the old one therefore gets the length toast, not this one.
            if (newPwd == oldPwd) {
                ToastUtils.toast(getString(R.string.password_not_same))
                return@setOnClickListener
            }
            mPresenter.updatePasswordByPassword(oldPwd, newPwd)
        }

        binding.etInputOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Both watchers compute the same condition from both fields, so an edit in either
                // field updates the button. Clearing either field sets canClick to false.
                val canClick = (binding.etInputOldPassword.length() > 0
                        && binding.etInputNewPassword.length() > 0)
                changeButtonStatus(canClick, binding.btnOk)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.etInputNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val canClick = (binding.etInputOldPassword.length() > 0
                        && binding.etInputNewPassword.length() > 0)
                changeButtonStatus(canClick, binding.btnOk)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.ivEyeInputOldPwd.setOnClickListener {
            setPasswordVisibleType(binding.etInputOldPassword, binding.ivEyeInputOldPwd)
        }

        binding.ivEyeInputNewPwd.setOnClickListener {
            setPasswordVisibleType(binding.etInputNewPassword, binding.ivEyeInputNewPwd)
        }
    }

    override fun showLoading() {
        binding.pbAccount.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.pbAccount.visibility = View.GONE
    }

    /**
     * UpdateResultActivity.start clears the task, so back navigation cannot return to this screen
     * afterwards.
     */
    override fun updatePasswordByPasswordSuccess() {
        UpdateResultActivity.start(this)
    }

    /**
     * Any code other than the two handled here falls back to ToastByCodeUtil's code-based toast.
     */
    override fun updatePasswordByPasswordFail(code: Int, message: String) {
        // 20106: wrong old password; 20110: the server's message is shown as is
        when (code) {
            20106 -> ToastUtils.toast(getString(R.string.old_password_error))
            20110 -> ToastUtils.toast(message)
            else -> ToastByCodeUtil.toastByCode(code)
        }
    }

    private fun initView() {
        setStatusBarTransparent()
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the layout below the bar that was just
        // made transparent.
        binding.layoutUpdatePassword.setPadding(0, statusBarHeight, 0, 0)
        // The watchers fire only on text changes, so this sets the starting state before anything
        // is typed.
        binding.btnOk.isClickable = false
    }

    companion object {
        /**
         * With a null context nothing is started.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, UpdatePasswordActivity::class.java))
        }
    }
}
