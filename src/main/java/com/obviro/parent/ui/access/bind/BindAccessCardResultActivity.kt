/*
 * Shows the result of an access-card bind attempt, using one boolean from the launching intent to
 * choose the title, icon, texts and button label. onCreate runs initData before initView because
 * initView reads the flag that initData sets. On failure the button reopens the bind screen; in
 * both cases it closes this screen.
 */
package com.obviro.parent.ui.access.bind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityBindAccessCardResultBinding

class BindAccessCardResultActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityBindAccessCardResultBinding

    private val ivBindCardResult: ImageView
        get() = viewBinding.ivBindCardResult

    private val pageTitle: TextView
        get() = viewBinding.pageTitle

    private val tvBindCardResult: TextView
        get() = viewBinding.tvBindCardResult

    private val tvBindCardTips: TextView
        get() = viewBinding.tvBindCardTips

    private val submit: Button
        get() = viewBinding.submit

    /**
     * Starts as true, but initData always overwrites it from the intent before initView reads it.
     */
    private var isSuccess = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBindAccessCardResultBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initData()
        initView()
        initListener()

    }

    private fun initListener() {
        submit.setOnClickListener{
            if (!isSuccess) {
                //失败之后，点击实际执行的是重新绑定
                BindAccessCardActivity.start(this)
            }
            // finish runs in both branches, so after a failure the bind screen takes this screen's
            // place instead of stacking above it.
            finish()
        }
    }

    private fun initView() {
        if (isSuccess) {
            pageTitle.text = getString(R.string.bind_card_success) // 标题
            ivBindCardResult.setImageResource(R.drawable.ic_bind_card_success) // 图标
            tvBindCardResult.text = getString(R.string.congratulations_bind_card_success) //绑定文案
            tvBindCardTips.text = getString(R.string.bind_card_success_tips) //Tips
            submit.text = getString(R.string.complete) // 按钮文案
        } else {
            pageTitle.text = getString(R.string.bind_card_fail)
            ivBindCardResult.setImageResource(R.drawable.ic_bind_card_fail)
            tvBindCardResult.text = getString(R.string.bind_card_fail)
            tvBindCardTips.text = getString(R.string.bind_card_fail_tips)
            submit.text = getString(R.string.rebind_card)
        }
    }

    private fun initData() {
        // A missing extra gives false, so a launch without the flag shows the failure layout.
        isSuccess = intent.getBooleanExtra("isSuccess", false)
    }
    companion object {

        /**
         * Writes the flag under the same "isSuccess" key that initData reads. With a null context
         * nothing starts.
         */
        fun start(context: Context?, isSuccess: Boolean) {
            val intent = Intent(context, BindAccessCardResultActivity::class.java)
            intent.putExtra("isSuccess", isSuccess)
            context?.startActivity(intent)
        }
    }
}
