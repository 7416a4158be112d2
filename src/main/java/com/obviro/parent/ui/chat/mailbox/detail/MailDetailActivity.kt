/*
 * Shows one mailbox message chosen by id. onCreate inflates the binding, attaches itself to the
 * presenter and asks it for the message. The presenter then calls back showLoading, loadMailDetail
 * and dismissLoading. The view getters all read through viewBinding, so they are only usable after
 * onCreate assigns it.
 */
package com.obviro.parent.ui.chat.mailbox.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obviro.library.api.MailboxQuery
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityMailDetailBinding
import com.obviro.parent.utils.descriptionDetail
import com.obviro.parent.utils.toDate

class MailDetailActivity : BaseActivity(), MailDetailContract.View {

    companion object{
        /**
         * Puts the id under the "id" key, which onCreate reads back; the isShowReplySatatus extra
         * is not set here, so it falls back to true.
         */
        fun start(context: Context,id:String){
            context.startActivity(Intent(context,MailDetailActivity::class.java)
                .apply {
                    putExtra("id",id)
                })
        }
    }

    /**
     * Assigned in onCreate; reading any getter below earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityMailDetailBinding
    private val tvTitle: TextView
        get(){
            return viewBinding.tvTitle
        }
    private val tvSender: TextView
        get(){
            return viewBinding.tvSender
        }
    private val tvPhone: TextView
        get(){
            return viewBinding.tvPhone
        }
    private val tvClazz: TextView
        get(){
            return viewBinding.tvClazz
        }
    private val tvDate: TextView
        get(){
            return viewBinding.tvDate
        }
    private val tvAnonymousDate: TextView
        get(){
            return viewBinding.tvAnonymousDate
        }
    private val tvContent: TextView
        get(){
            return viewBinding.tvContent
        }
    private val anonymousInfoLayout: LinearLayout
        get(){
            return viewBinding.anonymousInfoLayout
        }
    private val loading: ProgressBar
        get(){
            return viewBinding.loading
        }
    private val finishPage: SquareImageView
        get(){
            return viewBinding.finishPage
        }
    private val contentView: ConstraintLayout
        get(){
            return viewBinding.contentView
        }
    private val infoLayout: ConstraintLayout
        get(){
            return viewBinding.infoLayout
        }

    /**
     * Built on first access in onCreate and always backed by the MailDetailModel singleton.
     */
    private val presenter: MailDetailpresenter by lazy { MailDetailpresenter(MailDetailModel) }
    private var id: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMailDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Must come before getMailDetail, because the presenter checks that a view is attached
        // before it loads.
        presenter.attachView(this)
        id = intent.getStringExtra("id")
        isShowReplySatatus = intent.getBooleanExtra("isShowReplySatatus",true)
        // Without an id extra, no request is made and the loading indicator is never shown.
        id?.let { presenter.getMailDetail(it) }
        initListener()
    }

    private var isShowReplySatatus = true

    private fun initListener(){
        finishPage.setOnClickListener {
            finish()
        }
    }


    /**
     * A null mailbox leaves the screen unchanged, and contentView is not made visible.
     */
    override fun loadMailDetail(data: MailboxQuery.Data) {
        data.mailbox()?.let {mailbox->
            contentView.visibility = View.VISIBLE
            // A null or empty title hides the view; otherwise the text is set and its visibility
            // is left as it is.
            if(mailbox.title().isNullOrEmpty()){
                tvTitle.visibility = View.GONE
            }else{
                tvTitle.text = mailbox.title()
            }
            tvContent.text = mailbox.content()
            // Each branch hides the other layout, so only one is shown. Public mail shows the
            // date, sender, class and phone; anonymous mail shows only the date.
            if(mailbox.isPublic()){//非匿名
                infoLayout.visibility = View.VISIBLE
                anonymousInfoLayout.visibility = View.GONE
                tvDate.text = mailbox.createdAt().toDate().descriptionDetail()
                tvSender.text = mailbox.creatorName()
                tvClazz.text = mailbox.clazzName()
                tvPhone.text = mailbox.phone()
            }else{//匿名
                infoLayout.visibility = View.GONE
                anonymousInfoLayout.visibility = View.VISIBLE
                tvAnonymousDate.text = mailbox.createdAt().toDate().descriptionDetail()
            }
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
        // Pairs with attachView in onCreate so the presenter drops this screen.
        presenter.detachView(this)
    }
}
