/*
 * Shows a reply mail together with a short preview of the mail it answers. onCreate binds the
 * layout, attaches the presenter and requests the mail named by the "id" extra. The View callbacks
 * then toggle the loading indicator and fill the screen. Leaving by the back key or the finish
 * button returns RESULT_OK with the "position" extra, so the caller can tell which row was opened.
 * The presenter is detached in onDestroy, pairing with attachView in onCreate.
 */
package com.obviro.parent.ui.chat.mailbox.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.obviro.library.api.MailboxQuery
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityMailReplyBinding
import com.obviro.parent.utils.descriptionDetail
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate

class MailReplyActivity : BaseActivity(), MailDetailContract.View {

    companion object {
        /**
         * Passes the list position so that backResult can hand it back to the caller through
         * onActivityResult.
         */
        fun start(activity: Activity, id: String, position: Int, requestCode: Int) {
            val intent = Intent(activity, MailReplyActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("position", position)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Sets no position extra, so onCreate falls back to 0 and backResult reports 0.
         */
        fun newIntent(context: Context?, id: String): Intent {
            val intent = Intent(context, MailReplyActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }
    
    private lateinit var viewBinding: ActivityMailReplyBinding
    /**
     * These accessors read viewBinding on every call, so they only work after onCreate has
     * assigned it.
     */
    private val nestview get() = viewBinding.nestview
    private val finishPage get() = viewBinding.finishPage
    private val loading get() = viewBinding.loading

    private val tvReplyTeacherName get() = viewBinding.tvReplyTeacherName
    private val tvReplyReplyDate get() = viewBinding.tvReplyReplyDate
    private val tvTitle get() = viewBinding.tvTitle
    private val tvContent get() = viewBinding.tvContent
    private val tvParentContent get() = viewBinding.tvParentContent
    private val llViewDetail get() = viewBinding.llViewDetail
    private val publishInfo get() = viewBinding.publishInfo
    private val tvSender get() = viewBinding.tvSender
    private val tvClazz get() = viewBinding.tvClazz
    private val tvDate get() = viewBinding.tvDate
    private val tvSenderFlag get() = viewBinding.tvSenderFlag

    private var id: String? = null
    private var position: Int? = null

    /**
     * Created on first use, which is the attachView call in onCreate.
     */
    private val presenter: MailDetailpresenter by lazy {
        MailDetailpresenter(MailDetailModel)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMailReplyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter.attachView(this)
        this.id = intent.getStringExtra("id")
        // A missing extra yields 0, so position is never null once onCreate has run.
        this.position = intent.getIntExtra("position", 0)
        // Without an id, no request is made and the layout keeps its initial state.
        this.id?.let { presenter.getMailDetail(it) }
        initListener()

    }

    private fun initListener() {
        finishPage.setOnClickListener {
            backResult()
        }
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Checking ACTION_DOWN runs backResult once per press rather than again on key up.
        // Returning true consumes the key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            backResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Always reports RESULT_OK, whatever happened on the screen.
     */
    fun backResult() {
        val intent = Intent()
        intent.putExtra("position", position)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun loadMailDetail(data: MailboxQuery.Data) {
        // If mailbox() is null, nothing is filled in and nestview is not made visible.
        data.mailbox()?.let { mailDetail ->
            nestview.visibility = View.VISIBLE
            // The preview section is filled only when the reply has a parent mailbox fragment.
            mailDetail.parent()?.fragments()?.mailboxFragment()?.let { parent->
                // Preview of the original mail with line breaks and spaces stripped
                tvParentContent.text = ((parent.title() ?: "") + parent.content()).replace("\n", "").replace(" ", "")
                // A public parent shows its sender, class and date. Otherwise the sender block is
                // hidden and the anonymous label is shown instead.
                if(parent.isPublic()) {
                    publishInfo.visibility = View.VISIBLE
                    tvSender.text = parent.creatorName()
                    tvClazz.text = parent.clazzName()
                    tvDate.text = parent.createdAt().toDate().descriptionDetail()
                } else {
                    publishInfo.visibility = View.GONE
                    tvSenderFlag.text = getString(R.string.anonymous_mail)
                }
                // Opens the full parent mail by its id.
                llViewDetail.setClick {
                    MailDetailActivity.start(this, parent.id())
                }
            }
            tvReplyTeacherName.text = mailDetail.creatorName()
            tvReplyReplyDate.text = mailDetail.createdAt().toDate().descriptionDetail()
            tvTitle.text = mailDetail.title()
            tvContent.text = mailDetail.content()
        }
    }
    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        loading.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)

    }
}
