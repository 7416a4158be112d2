/*
 * Lets a parent bind a scanned access card to the current child. The screen fills in the child's
 * name and kindergarten, then a QR scan writes the card number into the view and enables submit.
 * Submit hands the student id, kindergarten id and card number to the presenter. The presenter
 * reports back through one of the View callbacks: success or a generic error opens the result
 * screen and closes this one, while duplicate, invalid, offline and not-found each show a dialog.
 * The presenter is attached in onCreate and detached in onDestroy.
 */
package com.obviro.parent.ui.access.bind

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityBindAccessCardBinding
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.access.scan.ScanQRCodeActivity
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.widgets.dialogs.CommonDialog

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class BindAccessCardActivity : BaseActivity(), BindAccessCardContract.View {

    companion object {
        /**
         * A null context does nothing, so callers can pass a context that may already be gone
         * without checking it.
         */
        fun start(context: Context?) {
            context?.apply {
                val starter = Intent(context, BindAccessCardActivity::class.java)
                context.startActivity(starter)
            }
        }
    }

    /**
     * Assigned in onCreate; every view getter below reads through it, so touching any of them
     * before onCreate throws.
     */
    private lateinit var viewBinding: ActivityBindAccessCardBinding
    private val accessCardNumber: TextView
        get() = viewBinding.accessCardNumber
    private val currentBindBaby: TextView
        get() = viewBinding.currentBindBaby
    private val currentKindergarten: TextView
        get() = viewBinding.currentKindergarten
    private val deleteAccessCardNumber: ImageView
        get() = viewBinding.deleteAccessCardNumber
    private val finishPage: SquareImageView
        get() = viewBinding.finishPage
    private val loading: ProgressBar
        get() = viewBinding.loading
    private val scanQrCode: ImageView
        get() = viewBinding.scanQrCode
    private val submit: Button
        get() = viewBinding.submit

    /**
     * Built on first access, which is the attachView call in onCreate, and always backed by the
     * BindAccessCardModel singleton.
     */
    private val mPresenter by lazy { BindAccessCardPresenter(BindAccessCardModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBindAccessCardBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Attached before the listeners are set, so a submit tap always finds a view to report
        // back to.
        mPresenter.attachView(this)
        initView()
        initListener()
    }

    /**
     * Looks up the kindergarten by parsing the stored child JSON and matching the current student
     * id; if no student matches, every safe call yields null and the kindergarten text is left
     * empty.
     */
    private fun initView() {
        currentBindBaby.text = getCurrentChildName()
        val studentId = getStudentId()
        val childs = Gson().fromJson(getChildJson(), ChildFragment::class.java).students()
        val student = childs?.firstOrNull { it.id() == studentId }
        currentKindergarten.text = student?.clazz()?.kindergarten()?.name()
        // No card has been scanned yet, so the screen starts with submit disabled.
        refreshView(false)
    }

    /**
     * Switches between two states; for example, after a scan the call with true enables submit and
     * shows the clear icon, and clearing calls it with false, which greys the number and disables
     * submit.
     */
    private fun refreshView(isHasCardNumber: Boolean) {
        if (isHasCardNumber) {
            submit.isEnabled = true
            deleteAccessCardNumber.visibility = View.VISIBLE
            submit.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
            accessCardNumber.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
        } else {
            submit.isEnabled = false
            deleteAccessCardNumber.visibility = View.GONE
            submit.setTextColor(ContextCompat.getColor(this, R.color.white))
            accessCardNumber.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }
    }

    private fun initListener() {
        scanQrCode.setOnClickListener {
            // Starts a zxing scan in ScanQRCodeActivity; the scanned text arrives later in
            // onActivityResult.
            val integrator = IntentIntegrator(this)
            integrator.captureActivity = ScanQRCodeActivity::class.java
            integrator.initiateScan()
        }
        submit.setOnClickListener {
            val studentId = getStudentId()
            val kindergartenId = getKindergartenId()
            // Sends whatever text is displayed; submit is enabled only after a non-blank scan
            // result has replaced the placeholder.
            mPresenter.bindAccessCard(studentId, kindergartenId, accessCardNumber.text.toString())
        }
        finishPage.setOnClickListener {
            finish()
        }
        deleteAccessCardNumber.setOnClickListener {
            // Restores the placeholder prompt, and refreshView(false) makes it impossible to
            // submit until the next scan.
            accessCardNumber.text = getString(R.string.please_scan_qr_code)
            refreshView(false)
        }
    }

    override fun bindAccessCardSuccess() {//门卡绑定成功
        BindAccessCardResultActivity.start(this, true)
        // Tells other subscribers to reload their access card lists before this screen closes.
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAccessCards))
        finish()
    }

    override fun bindAccessCardDuplicate() {//门卡号重复
        // Declared before it is assigned so the click lambdas can dismiss the same dialog; they
        // can only run after show(), by which time it is set.
        lateinit var dialog: CommonDialog
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .title(getString(R.string.access_card_has_been_bound))
            .content(getString(R.string.access_card_has_been_bound_tips))
            .setTextViewText(R.id.dialog_cancel, getString(R.string.rebind_card))
            .setTextViewText(R.id.dialog_ok, getString(R.string.contact_customer_service))
            .setViewVisible(R.id.dialog_title, true)
            .addViewClick(R.id.dialog_cancel) {
                // Choosing to rebind clears the rejected number, so the user must scan again.
                accessCardNumber.text = getString(R.string.please_scan_qr_code)
                refreshView(false)
                dialog.dismiss()
            }
            .addViewClick(R.id.dialog_ok) {
                // The other button opens a conversation and may first request storage permission.
                tryOpenConversation()
                dialog.dismiss()
            }
            .build()
        dialog.show()
    }

    /**
     * Shows a single-button dialog, because the cancel button and the divider are hidden; its only
     * action clears the number for a rescan.
     */
    override fun bindAccessCardInvalid() {//校园卡号无效
        lateinit var dialog: CommonDialog
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .title(getString(R.string.access_card_number_invalid))
            .content(getString(R.string.access_card_number_invalid_tips))
            .setViewVisible(R.id.dialog_line, false)
            .setViewVisible(R.id.dialog_cancel, false)
            .setViewVisible(R.id.dialog_title, true)
            .setTextViewText(R.id.dialog_ok, getString(R.string.rebind_card))
            .addViewClick(R.id.dialog_ok) {
                accessCardNumber.text = getString(R.string.please_scan_qr_code)
                refreshView(false)
                dialog.dismiss()
            }
            .build()
        dialog.show()
    }

    /**
     * Only dismisses the dialog; the scanned number stays, so the user can submit again.
     */
    override fun bindAccessCardServerOffline() {//服务器离线
        lateinit var dialog: CommonDialog
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .title(getString(R.string.bind_card_fail))
            .content(getString(R.string.bind_card_server_offline_tips))
            .setViewVisible(R.id.dialog_line, false)
            .setViewVisible(R.id.dialog_cancel, false)
            .setViewVisible(R.id.dialog_title, true)
            .addViewClick(R.id.dialog_ok) {
                dialog.dismiss()
            }
            .build()
        dialog.show()
    }

    /**
     * Works like the offline dialog: dismissing it keeps the scanned number for another try.
     */
    override fun bindAccessCardNotFound() {//设备未找到
        lateinit var dialog: CommonDialog
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .title(getString(R.string.bind_card_fail))
            .content(getString(R.string.bind_card_device_not_found))
            .setViewVisible(R.id.dialog_line, false)
            .setViewVisible(R.id.dialog_cancel, false)
            .setViewVisible(R.id.dialog_title, true)
            .addViewClick(R.id.dialog_ok) {
                dialog.dismiss()
            }
            .build()
        dialog.show()
    }

    /**
     * Unlike the dialog cases, this one leaves the screen and shows the failure result page.
     */
    override fun bindAccessCardError() {//门卡绑定失败
        BindAccessCardResultActivity.start(this, false)
        finish()
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        loading.visibility = View.GONE
    }

    /**
     * EasyPermissions calls this method again when the request made with this code is granted, so
     * the conversation opens without a second tap.
     */
    @AfterPermissionGranted(OPEN_MEIQIA_PERMISSIONS_CODE)
    private fun tryOpenConversation() {
        if (MediaPermissionUtils.hasLegacyStorageAccess(this)) {
            IMUserManager.openMeiqiaConversation(this)
            // Opening the conversation also clears its unread count for whoever listens on RxBus.
            RxBus.get().post(CommonEvent(CommonEvent.ClearTabQQSUnreadMsgCount))
        } else {
            // Without legacy storage access, this asks for WRITE_EXTERNAL_STORAGE under the same
            // request code the annotation watches.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                OPEN_MEIQIA_PERMISSIONS_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null for results that did not come from IntentIntegrator, and those go to super
        // below.
        val result: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val contents: String? = result.contents
            // A cancelled scan gives a non-null result with null contents; a cancelled or blank
            // scan leaves the current number and button state unchanged.
            if (contents != null && !contents.isBlank()) {
                accessCardNumber.text = contents
                refreshView(true)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps presenter callbacks from reaching a destroyed activity.
        mPresenter.detachView(this)
    }
}
