/*
 * Lets the user set one guardian's role to admin or normal and returns the new role to the caller.
 * start() launches it for a result with the guardian id and current role. onCreate reads both back
 * and checks the matching box. Submit asks InvitePresenter to update the role, after a
 * confirmation dialog in one case. The presenter's success or failure callbacks then either finish
 * with the role as the result or report the error in a toast or dialog.
 */
package com.obviro.parent.ui.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.UpdateGuardianErrorEnum
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.whenAllNotNull
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityFamilyAuthorityBinding
import com.obviro.parent.widgets.dialogs.CommonDialog

class FamilyAuthorityActivity : BaseInviteActivity(){

    private val finishButton: SquareImageView get() = viewBinding.finish
    private val submit: Button get() = viewBinding.submit
    private val adminLayout: LinearLayout get() = viewBinding.adminLayout
    private val admin: CheckBox get() = viewBinding.admin
    private val normalLayout: LinearLayout get() = viewBinding.normalLayout
    private val normal: CheckBox get() = viewBinding.normal

    private lateinit var viewBinding : ActivityFamilyAuthorityBinding
    private var guardianId: String? = null
    private var authRole: RoleEnum? = null
    private var originAuthRole: RoleEnum? = null

    companion object{
        /**
         * The role travels as its rawValue. onCreate turns it back with RoleEnum.valueOf, so that
         * raw value must equal a constant name.
         */
        fun start(context: Activity?, guardianId: String, authRole: RoleEnum, requestCode: Int){
            val intent = Intent(context, FamilyAuthorityActivity::class.java)
            intent.putExtra("guardianId", guardianId)
            intent.putExtra("authRole", authRole.rawValue())
            context?.startActivityForResult(intent,requestCode)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFamilyAuthorityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        guardianId = intent.getStringExtra("guardianId")
        // A missing extra is read as NORMAL.
        val role = intent.getStringExtra("authRole") ?: RoleEnum.NORMAL.rawValue()
        authRole = RoleEnum.valueOf(role)
        // Keeps the starting role so submit can tell whether the user changed anything.
        originAuthRole = authRole
        initView()
        initListener()
    }

    private fun initListener() {
        // The two rows act as a radio group: a tap checks one box, clears the other and sets
        // authRole.
        adminLayout.setOnClickListener {
            admin.isChecked = true
            normal.isChecked = false
            authRole = RoleEnum.ADMIN
        }
        normalLayout.setOnClickListener {
            admin.isChecked = false
            normal.isChecked = true
            authRole = RoleEnum.NORMAL
        }
        finishButton.setOnClickListener {
            finish()
        }
        submit.setOnClickListener {
            // An unchanged role closes without a request or setResult, so the caller gets the
            // default RESULT_CANCELED.
            if (originAuthRole == authRole){
                finish()
                return@setOnClickListener
            }
            // Lowering one's own role needs confirmation first
            if (guardianId == userId && authRole == RoleEnum.NORMAL){
                // Declared before build so the click lambdas can dismiss the dialog they belong
                // to.
                var dialog : CommonDialog? = null
                dialog = CommonDialog.Builder(this)
                    .style(R.style.CommonDialog)
                    .content(getString(R.string.update_my_authority))
                    .addViewClick(R.id.dialog_ok){
                        // Only the OK button sends the update; cancel just closes and keeps the
                        // screen open.
                        updateAuthority()
                        dialog?.dismiss()
                    }
                    .addViewClick(R.id.dialog_cancel){
                        dialog?.dismiss()
                    }
                    .build()
                dialog.show()
                return@setOnClickListener
            }
            updateAuthority()

        }
    }

    private fun updateAuthority() {
        listOf(guardianId, authRole).whenAllNotNull {
            invitePresenter.updateGuardianAuth(guardianId!!, childId, authRole!!)
        }
    }

    override fun loadUpdateAuthSuccess() {
        super.loadUpdateAuthSuccess()
        val intent = Intent()
        // Uses the same "authRole" key and rawValue form as start, so the caller can read it back
        // the same way.
        intent.putExtra("authRole", authRole?.rawValue())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun loadUpdateAuthFail(result: UpdateGuardianErrorEnum?) {
        super.loadUpdateAuthFail(result)
        // NO_ADMIN_ERROR and ONLY_ONE_ADMIN_ERROR get specific messages. Null or any other value
        // falls to the generic retry toast.
        when(result){
            UpdateGuardianErrorEnum.NO_ADMIN_ERROR -> ToastUtils.toast(getString(R.string.only_admin_update_auth))
            UpdateGuardianErrorEnum.ONLY_ONE_ADMIN_ERROR ->{
                var dialog : CommonDialog? = null
                // A one-button notice: the divider and cancel button are hidden and OK is
                // relabeled. The screen stays open so the user can choose again.
                dialog = CommonDialog.Builder(this)
                    .style(R.style.CommonDialog)
                    .content(getString(R.string.update_auth_only_admin_error))
                    .setViewVisible(R.id.dialog_line, false)
                    .setViewVisible(R.id.dialog_cancel, false)
                    .setTextViewText(R.id.dialog_ok, getString(R.string.iknow))
                    .addViewClick(R.id.dialog_ok){
                        dialog?.dismiss()
                    }
                    .build()
                dialog.show()
            }
            else -> ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    private fun initView() {
        // A null or any other role leaves both boxes as the layout defines them.
        when(authRole){
            RoleEnum.NORMAL->{
                admin.isChecked = false
                normal.isChecked = true
            }
            RoleEnum.ADMIN->{
                admin.isChecked = true
                normal.isChecked = false
            }
            else ->{
            }
        }
    }

}
