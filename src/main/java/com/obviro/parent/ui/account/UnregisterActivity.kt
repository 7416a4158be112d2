/*
 * Shows the account-cancellation screen for the current child, in one of two modes chosen by the
 * "firstUnregister" extra. Right after a cancellation request, it shows a confirmation whose
 * button sets isLogin to false and opens InputNumberActivity. Otherwise it reads the cancellation
 * record cached in SpManager. If that record is IN_PROGRESS, it shows the cancellation date and
 * offers a revoke action through mPresenter, whose result arrives in onRevokeAccountCancellation.
 * Any other status, or no record, sends the user on to InputNumberActivity with true.
 */
package com.obviro.parent.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.type.AccountCancellationStatusEnum
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityUnregisterBinding
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.login.InputNumberActivity
import com.obviro.parent.utils.DateUtil
import com.obviro.parent.utils.byDate
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDateStr

class UnregisterActivity : BaseAccountActivity() {

    private lateinit var binding: ActivityUnregisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnregisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.finishPage.setClick {
            finish()
        }
        // firstUnregister 表示刚刚申请注销账号
        val firstUnregister = intent.getBooleanExtra("firstUnregister", false)
        // In this mode finishPage is hidden and the back key is swallowed, so the only way off the
        // screen is the action button.
        if (firstUnregister) {
            binding.finishPage.visibility = View.GONE
            binding.tvTitle.text = getString(R.string.applied_for_unregister)
            binding.tvMessage.text = getString(R.string.applied_for_unregister_message)
            binding.tvAction.text = getString(R.string.know)
            binding.tvAction.setClick {
                isLogin = false
                InputNumberActivity.start(this)
            }
        } else {
            SpManager.getAccountCancellation(getChildId())?.let {
                // The date shown is the record's creation date plus 14 days, so a request created
                // on day 1 shows day 15.
                if (it.status() == AccountCancellationStatusEnum.IN_PROGRESS) {
                    // 带注销时间
                    val revokeDay = SpManager.getAccountCancellation(getChildId())?.createdAt()?.byDate()
                        ?.let { date -> DateUtil.getDateAfter(date, 14).toDateStr() }
                    binding.finishPage.visibility = View.VISIBLE
                    binding.tvTitle.text = getString(R.string.account_will_unregister)
                    // revokeDay is null when the record has no creation time or the date chain
                    // yields null. The message line is then hidden rather than showing an empty
                    // date.
                    if (revokeDay.isNullOrBlank()) {
                        binding.tvMessage.visibility = View.GONE
                    } else {
                        binding.tvMessage.text = getString(R.string.account_will_unregister_message, revokeDay)
                    }
                    binding.tvAction.text = getString(R.string.revoke_account_register)
                    binding.tvAction.setClick {
                        mPresenter.revokeAccountCancellation(getChildId())
                    }
                } else {
                    isLogin = false
                    InputNumberActivity.start(this, true)
                }
            } ?: kotlin.run {
                isLogin = false
                InputNumberActivity.start(this, true)
            }
        }
    }

    override fun onRevokeAccountCancellation(result: RevokeAccountCancellationMutation.Data?) {
        // A null result, or a null at any level of the nested response, counts as a failure.
        val success = result?.revokeAccountCancellation()?.success() ?: false
        if (success) {
            // Clears this child's cached cancellation before closing. The screen stays open on
            // failure, so the user can retry.
            SpManager.saveAccountCancellation(getChildId(), null)
            ToastUtils.toast(getString(R.string.revoke_account_register_success))
            finish()
        } else {
            ToastUtils.toast(getString(R.string.revoke_account_register_fail))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed on every press, so the screen can only be left through
        // finishPage or the action button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * A null context starts nothing. A null flag is read back by getBooleanExtra as its
         * default, false.
         */
        fun start(context: Context?, firstUnregister: Boolean?) {
            val intent = Intent(context, UnregisterActivity::class.java)
            intent.putExtra("firstUnregister", firstUnregister)
            context?.startActivity(intent)
        }
    }


}
