/*
 * Shows the screen where a user picks how to verify before changing account details: by SMS code,
 * by password, or by contacting customer service. Clicks on the SMS and password rows start other
 * activities; the password row picks its target from the isUpdatePhone flag inherited from the
 * base activity. The customer-service row opens an action sheet that leads to a phone call or an
 * online conversation. Each of those needs a runtime permission first. A short description dialog
 * is shown while the permission is requested, and hadDeniedList stops that dialog from coming back
 * for permissions the user has already denied.
 */
package com.obviro.parent.ui.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import androidx.fragment.app.DialogFragment
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityChooseVerifyMethodBinding
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

//选择修改方式
class ChooseVerifyMethodActivity : BaseAccountActivity() {
    companion object {

        /**
         * A null context is ignored, so callers can pass a nullable reference without checking it.
         */
        fun start(context: Context?) {
            context?.also {
                it.startActivity(Intent(it, ChooseVerifyMethodActivity::class.java))
            }
        }
    }

    private lateinit var binding:ActivityChooseVerifyMethodBinding

    /**
     * Holds the description dialog currently shown, so it can be dismissed once the permission is
     * granted or denied.
     */
    private var permissionDialog: DialogFragment? = null

    //用户拒绝过的权限
    private var hadDeniedList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityChooseVerifyMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        if (currentGuardianPhone.isNotEmpty()) {
            // Masks the characters at indices 3 to 6, so 12345678901 becomes 123****8901; this
            // needs a phone string of at least 7 characters.
            val hiddenPhone = currentGuardianPhone.replaceRange(3, 7, "****")
            binding.tvSmsTips.text = String.format(getString(R.string.send_sms_code_to_phone), hiddenPhone)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
           finish()
        }

        binding.tvContactService.setOnClickListener {
            // Declared before the sheet is built so the item listeners can dismiss the sheet; it
            // stays null until the sheet is built and assigned a few lines below.
            var dialog: ActionSheetDialog? = null
            ActionSheetDialog.Builder(this)
                .addItem(getString(R.string.call_the_manual_customer_service), null, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        callPhone()
                        dialog?.dismiss()
                    }
                })
                .addItem(getString(R.string.online_contact_customer_service), null, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        tryOpenConversation()
                        dialog?.dismiss()
                    }
                })
                .canTouchOut(true).style(R.style.ActionSheetDialogStyle).build().also {
                    dialog = it
                    it.show()
                }
        }

        binding.layoutSmsVerify.setOnClickListener {
            InputSmsCodeActivity.start(this)
        }

        binding.layoutPasswordVerify.setOnClickListener {
            if (isUpdatePhone) {
                VerifyPasswordActivity.start(this)
            } else {
                UpdatePasswordActivity.start(this)
            }
        }
    }

    /**
     * EasyPermissions calls this method again after the CALL_PHONE request with this code is
     * granted, so the second run takes the branch that places the call.
     */
    @AfterPermissionGranted(CALL_PERMISSIONS_CODE)
    fun callPhone() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            hidePermissionDescriptionDialog()
            val intent = Intent(Intent.ACTION_CALL)
            val phoneNumber = "4000000000"
            val data = Uri.parse("tel:$phoneNumber")
            intent.setData(data)
            startActivity(intent)
        } else {
            showPermissionDescriptionDialog(Manifest.permission.CALL_PHONE)
            EasyPermissions.requestPermissions(this, getString(R.string.need_call_permission), CALL_PERMISSIONS_CODE, Manifest.permission.CALL_PHONE)
        }
    }

    @AfterPermissionGranted(OPEN_MEIQIA_PERMISSIONS_CODE)
    fun tryOpenConversation() {
        // If storage access is missing, the conversation is opened only when the permission grant
        // calls this method again through the annotation.
        if (MediaPermissionUtils.hasLegacyStorageAccess(this)) {
            hidePermissionDescriptionDialog()
            IMUserManager.openMeiqiaConversation(this)
        } else {
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage), OPEN_MEIQIA_PERMISSIONS_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun showPermissionDescriptionDialog(permission: String) {
        // The 300 ms delay lets the system permission prompt start before the description dialog
        // is added. Permissions the user has already denied are skipped, and any permission other
        // than the two handled here shows nothing.
        binding.layoutTop.postDelayed({
            if (!hadDeniedList.contains(permission)) {
                if (permission == Manifest.permission.CALL_PHONE) {
                    permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager, getString(R.string.call_phone_permission_description))
                } else if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager, getString(R.string.storage_permission_description))
                }
            }
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Remembers the denied permissions so later requests show no description dialog; repeated
     * denials can add the same entry again, which contains still handles.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    private fun initView() {
        setStatusBarTransparent()
        // Top padding equal to the status bar height keeps the content below the now transparent
        // status bar.
        binding.layoutChooseVerifyMethod.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        val str = "<font color='#8F8F8F'>以上都不行？</font><b><font color='#D08812'>联系客服修改</font></b>"
        // Renders the two-coloured prompt, with the second part in bold, from inline HTML using
        // legacy parsing mode.
        binding.tvContactService.text = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
    }
}
