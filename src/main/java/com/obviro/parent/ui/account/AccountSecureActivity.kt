/*
 * Shows the account-security menu and sends each choice to the next screen. Password and phone
 * changes both open ChooseVerifyMethodActivity after setting the shared isUpdatePhone flag.
 * Cancellation branches on the record cached in SpManager for childId. onCreate inflates the
 * binding before initView and initListener, because both need it.
 */
package com.obviro.parent.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.type.AccountCancellationStatusEnum
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityAccountSecureBinding
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.login.InputNumberActivity
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.widgets.dialogs.ConfirmDialog

class AccountSecureActivity : BaseAccountActivity() {
    private lateinit var binding: ActivityAccountSecureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSecureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.layoutUpdatePassword.setOnClickListener {
            // The flag is written before the next screen starts, and false marks the password
            // path.
            isUpdatePhone = false
            ChooseVerifyMethodActivity.start(this)
        }
        binding.layoutUpdateNumber.setOnClickListener {
            isUpdatePhone = true
            ChooseVerifyMethodActivity.start(this)
        }
        binding.layoutCancelAccount.setOnClickListener {
            // A null record, or any status other than SUCCESS or IN_PROGRESS, falls to the confirm
            // dialog in the else branch.
            val accountCancellation = SpManager.getAccountCancellation(childId)
            when (accountCancellation?.status()) {
                AccountCancellationStatusEnum.SUCCESS -> {
                    // Đã hủy tài khoản thành công
                    isLogin = false
                    InputNumberActivity.start(this)
                }

                AccountCancellationStatusEnum.IN_PROGRESS -> {
                    // A request found in the cache opens UnregisterActivity with false, while a
                    // freshly returned IN_PROGRESS result in onUnregisterAccount passes true.
                    UnregisterActivity.start(this, false)
                }

                else -> {
                    ConfirmDialog(this).builder
                        .setTitle(getString(R.string.cancel_account))
                        .setMessage(getString(R.string.cancel_account_dialog_content))
                        .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                            mPresenter.unregisterAccount(childId)
                        }
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setCancelable(true)
                        .create()
                        .show()
                }
            }
        }
    }

    override fun onUnregisterAccount(result: CancelAccountMutation.Data?) {
        // Only an IN_PROGRESS status moves on; a null result or any other status leaves this
        // screen as it is, with nothing shown.
        if (result?.cancelAccount()?.result()?.status() == AccountCancellationStatusEnum.IN_PROGRESS) {
            UnregisterActivity.start(this, true)
        }
    }

    private fun initView() {
        setStatusBarTransparent()
        val mStatusHeight = StatusBarUtil.getStatusBarHeight(this)
        // setStatusBarTransparent lets content draw under the status bar, so padding the top by
        // the status bar height keeps the layout below it.
        binding.layoutAccountSecure.setPadding(0, mStatusHeight, 0, 0)
    }

    companion object {
        fun start(from: Context?) {
            from?.startActivity(Intent(from, AccountSecureActivity::class.java))
        }
    }
}
