/*
 * Shows the outcome of a phone number or password change and sends the user back to log in.
 * onCreate sets the inherited isLogin to false, then fills the texts, then wires the button. start
 * launches the screen as the root of a fresh task.
 */
package com.obviro.parent.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityUpdateResultBinding
import com.obviro.parent.ui.login.InputNumberActivity

/**
 * Shared result screen for both phone number and password updates. isUpdatePhone picks which
 * texts are shown.
 */
class UpdateResultActivity : BaseAccountActivity() {

    private lateinit var binding: ActivityUpdateResultBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        isLogin = false
    }

    private fun initListener() {
        binding.btnOk.setOnClickListener {
            // InputNumberActivity is started with true, and this screen is not finished here.
            InputNumberActivity.start(this, true)
        }
    }

    private fun initView() {
        if (isUpdatePhone) {
            binding.tvToolbarTitle.text = getString(R.string.update_number)
            binding.tvResult.text = getString(R.string.update_number_success)
            binding.tvResultTips.text = getString(R.string.use_new_phone_login)
        } else {
            binding.tvToolbarTitle.text = getString(R.string.update_password)
            binding.tvResult.text = getString(R.string.update_password_success)
            binding.tvResultTips.text = getString(R.string.use_new_password_login)
        }
    }

    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, UpdateResultActivity::class.java).apply {
                // CLEAR_TASK takes effect only together with NEW_TASK. Combined, they remove every
                // activity already in the task, so back from this screen does not reach the update
                // screens.
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context?.startActivity(intent)
        }
    }
}
