/*
 * Shows one bound access card (its number, kindergarten and the current child) and lets the parent
 * unbind it after a confirmation dialog. The card number and kindergarten name come from the
 * launching intent. The unbind request goes through AccessCardsPresenter, which answers through
 * the loadRemove callbacks. The presenter is attached in onCreate before any click can reach it
 * and detached in onDestroy. The list callbacks of the shared contract are left empty on this
 * screen. After a successful unbind it posts a RefreshAccessCards event, which makes the card list
 * screen reload, and then closes.
 */
package com.obviro.parent.ui.access.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obviro.library.api.AccessCardsQuery
import com.obviro.library.api.AttendanceFacesQuery
import com.obviro.library.base.ListResult
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAccessCardBinding
import com.obviro.parent.widgets.dialogs.CommonDialog

import java.util.ArrayList

class AccessCardActivity : BaseActivity(), AccessCardsContract.View {
    private lateinit var viewBinding: ActivityAccessCardBinding

    private val accessCardNumberView: TextView
        get() = viewBinding.accessCardNumber

    private val currentBindBabyView: TextView
        get() = viewBinding.currentBindBaby

    private val finishPageView: SquareImageView
        get() = viewBinding.finishPage

    private val kindergartenNameView: TextView
        get() = viewBinding.kindergartenName

    private val loadingView: ProgressBar
        get() = viewBinding.loading

    private val tvRemoveAccessCardView: TextView
        get() = viewBinding.tvRemoveAccessCard

    /**
     * Created on first use, which is the attachView call in onCreate. AccessCardsModel is passed
     * by name, not constructed.
     */
    private val mPresenter by lazy {
        AccessCardsPresenter(AccessCardsModel)
    }


    override fun setData(data: ArrayList<AccessCardsQuery.AccessCard>, hasMore: Boolean) {
    }


    override fun addItemsOnFoot(data: ArrayList<AccessCardsQuery.AccessCard>, hasMore: Boolean) {
    }


    override fun setFaceData(data: ArrayList<AttendanceFacesQuery.AttendanceFace>) {
    }

    override fun onLoadFinish(result: ListResult) {
    }

    override fun onLoadMore(loading: Boolean) {
    }

    /**
     * Stays null if the launcher left the extra out. In that case the confirm handler sends no
     * unbind request.
     */
    private var accessCardNumber: String? = null

    private var kindergartenName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAccessCardBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mPresenter.attachView(this)
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        accessCardNumber = intent.getStringExtra("accessCardNumber")
        kindergartenName = intent.getStringExtra("kindergartenName")
    }

    private fun initView() {
        currentBindBabyView.text = getCurrentChildName()
        accessCardNumberView.text = getString(R.string.access_card_number, accessCardNumber)
        kindergartenNameView.text = kindergartenName
    }

    private fun initListener() {
        finishPageView.setOnClickListener {
            finish()
        }
        tvRemoveAccessCardView.setOnClickListener {
            // Declared before it is assigned so that the click lambdas given to the builder can
            // dismiss the dialog that build() returns.
            var dialog: CommonDialog? = null
            dialog = CommonDialog.Builder(this)
                .style(R.style.CommonDialog)
                .setViewVisible(R.id.dialog_title, true)
                .title(getString(R.string.remove_access_card))
                .content(getString(R.string.remove_access_card_tips))
                .setTextViewText(R.id.dialog_ok, getString(R.string.write_off))
                .setTextViewColor(R.id.dialog_ok, ContextCompat.getColor(this, R.color.color_ff3232))
                .addViewClick(R.id.dialog_ok) {
                    // Without a card number the confirm click only dismisses the dialog.
                    accessCardNumber?.let { it1 -> mPresenter.removeAccessCard(getStudentId(), it1) }
                    dialog?.dismiss()

                }
                .addViewClick(R.id.dialog_cancel) {
                    dialog?.dismiss()
                }
                .build()
            dialog.show()
        }
    }

    override fun loadRemoveAccessCardFail() {
        ToastUtils.toast(getString(R.string.access_card_unbind_fail))
    }

    override fun loadRemoveAccessServerOffline() {
        ToastUtils.toast(getString(R.string.device_offline_unbind_fail))
    }

    /**
     * AccessCardsActivity.onMessageEvent receives this event and reloads its lists.
     */
    override fun loadRemoveAccessCardSuccess() {
        ToastUtils.toast(getString(R.string.access_card_unbind_success))
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAccessCards))
        finish()
    }

    override fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        loadingView.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }

    companion object {

        /**
         * kindergartenName may be null and the card number may not. initData reads both back under
         * the same keys.
         */
        fun start(context: Context?, accessCardNumber: String, kindergartenName: String?) {
            val intent = Intent(context, AccessCardActivity::class.java)
            intent.putExtra("accessCardNumber", accessCardNumber)
            intent.putExtra("kindergartenName", kindergartenName)
            context?.startActivity(intent)
        }
    }
}
