/*
 * Shows one family guardian's details and lets the viewer act on that entry. The entry arrives as
 * Gson JSON written by start, together with an admin flag. initData copies it into the state
 * fields and sets up the labels, avatar and buttons; initListener wires the clicks. Cancel, remove
 * and role changes go to invitePresenter, and its results come back through the load and on
 * overrides, which post RefreshFamilyMemberList over RxBus and often finish the screen. A picked
 * role arrives as an RxBus event, and authority edits arrive through onActivityResult. RxBus
 * registration and socialShare are set up in onCreate and released in onDestroy.
 */
package com.obviro.parent.ui.invite

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.obviro.library.api.CancelGuardianInvitation
import com.obviro.library.api.CreateGuardianInvitation
import com.obviro.library.api.DeleteGuardianMutation
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.UpdateGuardianRole
import com.obviro.library.api.type.DeleteGuardianMessageEnum
import com.obviro.library.api.type.InvitationStatusEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.whenAllNotNull
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityInviteProgressBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.share.ShareTarget
import com.obviro.parent.utils.share.SocialShare
import com.obviro.parent.utils.share.WXSocialShare
import com.obviro.parent.widgets.dialogs.CommonDialog

/**
 * The nullable fields below are filled once by initData from the intent, then overwritten by role,
 * authority and RxBus results; presenter callbacks this screen does not use are left empty.
 */
class FamilyInfoActivity : BaseInviteActivity() {
    /**
     * Assigned in onCreate before any view getter below is read; each getter reads through it, so
     * touching one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityInviteProgressBinding
    private val pageBack: SquareImageView
        get() = viewBinding.pageBack

    private val familyAvatar: ImageView
        get() = viewBinding.familyAvatar

    private val familyRole: TextView
        get() = viewBinding.familyRole

    private val familyInviteStatus: TextView
        get() = viewBinding.familyInviteStatus

    /// 发送邀请
    private val familySendInvite: Button
        get() = viewBinding.familySendInvite

    /// 取消邀请
    private val familyCancelInvite: Button
        get() = viewBinding.familyCancelInvite

    private val familyRemove: Button
        get() = viewBinding.familyRemove

    private val familyNumber: TextView
        get() = viewBinding.familyNumber

    private val familyAuthority: TextView
        get() = viewBinding.familyAuthority

    private val authorityLayout: LinearLayout
     get() = viewBinding.authorityLayout

    /**
     * Created on first use, which is the socialShare.onCreate call in onCreate.
     */
    private val socialShare: SocialShare by lazy {
        WXSocialShare()
    }

    /// 邀请状态
    private var status: InvitationStatusEnum? = null

    /// 监护人角色
    private var role: String? = null

    /// 我自己是否是管理员
    private var iAmAdmin = false

    /// 监护人电话
    private var phone: String? = null

    /// 监护人邀请Id
    private var inviteId: String? = null

    /// guardianId 家长id
    private var guardianId: String? = null
    /**
     * Authority level of the shown guardian, separate from the display role text; null hides the
     * authority row.
     */
    private var authRole : RoleEnum? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityInviteProgressBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Needed so onMessageEvent receives the role picked in SelectParentRoleDialogFragment;
        // onDestroy unregisters it.
        RxBus.get().register(this) // 全局RxBus 生命周期
        socialShare.onCreate(this)
        initData()
        initListener()
    }

    /// 初始化
    @SuppressLint("SetTextI18n")
    fun initData() {
        // Both extras are written by start; a missing admin flag reads as false, which keeps the
        // admin-only buttons hidden.
        iAmAdmin = intent.getBooleanExtra("iAmAdmin", false)
        val guardiansQueryData = intent.getStringExtra("guardiansQueryData")
        val guardian = Gson().fromJson(guardiansQueryData, GuardiansQuery.Guardian::class.java)
        role = guardian.role()
        phone = guardian.phone()
        guardianId = guardian.guardianId()
        inviteId = guardian.childrenInviteeId()
        status = guardian.invitationStatus()
        authRole = guardian.authRole()
        familyRole.text = role
        familyNumber.text = phone

        // Each of these three calls reads only the fields set above, so they must run after them.
        setGuardianAuthority()

        resetAvatarFromRole()

        setInvitationStatus()
    }

    private fun setInvitationStatus() {
        // Example: a PENDING entry for another user, seen by an admin, shows the status text and
        // the send and cancel buttons; a SUCCESS entry for the viewer's own account shows nothing
        // extra.
        when (status) {
            InvitationStatusEnum.PENDING -> {
                familyInviteStatus.visibility = View.VISIBLE
                familySendInvite.visibility = View.VISIBLE
                // Cancel and remove are offered only when the viewer is an admin and this entry is
                // not the current user (userId).
                if (guardianId != userId && iAmAdmin) {
                    familyCancelInvite.visibility = View.VISIBLE
                }
            }
            InvitationStatusEnum.SUCCESS -> {
                if (guardianId != userId && iAmAdmin) {
                    familyRemove.visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setGuardianAuthority() {
        // Non-admins get the label with every compound drawable cleared, which matches the
        // authorityLayout click handler ignoring non-admins.
        if (authRole == null) {
            authorityLayout.visibility = View.GONE
        }
        if (!iAmAdmin) familyAuthority.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Any authRole other than ADMIN or NORMAL, including null, gives an empty label.
        familyAuthority.text =
            when (authRole) {
                RoleEnum.ADMIN -> {
                    getString(R.string.admin)
                }

                RoleEnum.NORMAL -> {
                    getString(R.string.normal_family)
                }

                else -> {
                    ""
                }
            }
    }

    private fun resetAvatarFromRole() {
        // Matching is against localized display strings from getString, so any role text outside
        // these six strings falls to the generic other-member image.
        when (role) {
            getString(R.string.father) -> {
                familyAvatar.setImageResource(R.mipmap.ic_father)
            }
            getString(R.string.mother) -> {
                familyAvatar.setImageResource(R.mipmap.ic_mother)
            }
            getString(R.string.grandfather) -> {
                familyAvatar.setImageResource(R.mipmap.ic_grandfather)
            }
            getString(R.string.grandfather_2) -> {
                familyAvatar.setImageResource(R.mipmap.ic_grandfather_2)
            }
            getString(R.string.grandmother) -> {
                familyAvatar.setImageResource(R.mipmap.ic_grandmother)
            }
            getString(R.string.grandmother_2) -> {
                familyAvatar.setImageResource(R.mipmap.ic_grandmother_2)
            }
            else -> {
                familyAvatar.setImageResource(R.mipmap.ic_other_member)
            }
        }
    }

    private fun initListener() {
        familyCancelInvite.setOnClickListener { //取消邀请操作
            // Both destructive actions go through the confirmation dialog, and the lambda runs
            // only on OK; a null id turns it into a no-op. Replies arrive in
            // loadCancelGuardianInvitation or onDeleteGuardianResult.
            removeFamily { inviteId?.let { it1 -> invitePresenter.cancelGuardianInvitation(it1) } }
        }
        familyRemove.setOnClickListener { //删除家庭成员操作
            removeFamily { guardianId?.let { it1 -> invitePresenter.deleteGuardian(it1, studentId) } }
        }
        familySendInvite.setOnClickListener {
            sendWeChatLink()
        }
        familyRole.setOnClickListener {
            // 邀请没成功的用户角色不能改
            if (status != InvitationStatusEnum.SUCCESS) {
                ToastUtils.toast(getString(R.string.cant_change_role))
                return@setOnClickListener
            }
            // The dialog is seeded with the current label, and its choice comes back as a
            // SelectRoleResult event handled in onMessageEvent.
            val selectParentRoleDialogFragment = SelectParentRoleDialogFragment.newInstance(familyRole.text.toString())
            selectParentRoleDialogFragment.show(supportFragmentManager, "role")
        }
        familyNumber.setOnClickListener {
            // Opens the dialer with the number filled in; no call is placed until the user
            // confirms there.
            val dialUri = Uri.parse("tel://$phone")
            callPhone(dialUri)
        }
        pageBack.setOnClickListener {
            onBackPressed()
        }
        authorityLayout.setOnClickListener {
            if (!iAmAdmin) return@setOnClickListener
            // The !! assertions rely on whenAllNotNull running the block only when every listed
            // value is non-null. The result returns to onActivityResult under
            // AUTHORITY_REQUEST_CODE.
            listOf(guardianId, authRole).whenAllNotNull {

                FamilyAuthorityActivity.start(
                    this,
                    guardianId!!,
                    authRole!!,
                    AUTHORITY_REQUEST_CODE
                )
            }
        }

    }

    private fun removeFamily(action: () -> Unit) {
        // Declared before assignment so the click lambdas can capture it; they run only after
        // build() has assigned it. Width is 70% of the screen, for example 1080 px gives 756.
        var dialog: CommonDialog? = null
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .width(
                (IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt()
            ) //dialog宽度
            .title(getString(R.string.tip))
            .content(getString(R.string.is_delete_invite, role))
            .setViewVisible(R.id.dialog_title, true)
            .setTextViewText(R.id.dialog_ok, getString(R.string.confirm_on))
            .addViewClick(R.id.dialog_cancel) { dialog?.dismiss() }
            .addViewClick(R.id.dialog_ok) {
                // Dismisses before running the action, so the dialog is closed before the request
                // starts.
                dialog?.dismiss()
                action.invoke()
            }
            .build()
        dialog.show()
    }

    /// Dial To Call Phone
    private fun callPhone(dialUri: Uri) {
        val dialIntent = Intent(Intent.ACTION_DIAL, dialUri)
        // resolveActivity returns null when no installed app handles ACTION_DIAL, and calling
        // startActivity in that case would throw ActivityNotFoundException.
        if (dialIntent.resolveActivity(packageManager) != null) {
            startActivity(dialIntent)
        } else {
            ToastUtils.toast(getString(R.string.device_not_supported_functions))
        }
    }

    /// Send WeChat Link
    private fun sendWeChatLink() {
        if (socialShare.canShare()) {
            // currentChildName fills two placeholders of invite_wechat_des, followed by the
            // guardian's phone.
            val wechatDes = getString(R.string.invite_wechat_des, currentChildName, currentChildName, phone)
            socialShare.shareText(wechatDes, ShareTarget.CHAT)
        } else {
            ToastUtils.toast(getString(R.string.can_not_share_we_chat))
        }
    }

    override fun dismissLoading() {

    }

    override fun loadAllGuardians(guardians: GuardiansQuery.Data) {

    }

    override fun loadCancelGuardianInvitation(data: CancelGuardianInvitation.Data) {
        val cancelGuardianInvitation = data.cancelGuardianInvitation()
        // A non-empty returned id counts as success. A null result or an empty id shows the
        // failure toast and keeps the screen open.
        if ((cancelGuardianInvitation?.id()?.length ?: 0) > 0) {
            ToastUtils.toast(getString(R.string.delete_success))
            RxBus.get().post(CommonEvent(CommonEvent.RefreshFamilyMemberList))
            finish()
        } else {
            ToastUtils.toast(getString(R.string.cant_cancel_invite))
        }
    }

    override fun loadInviteResult(data: CreateGuardianInvitation.Data) {

    }

    override fun onDeleteGuardianResult(result: DeleteGuardianMutation.Data) {
        val deleteGuardian = result.deleteGuardian()
        // Only SUCCESS refreshes the list and closes the screen; any other value is shown as the
        // enum's text in a toast.
        if (deleteGuardian?.message() == DeleteGuardianMessageEnum.SUCCESS) {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshFamilyMemberList))
            finish()
        } else {
            ToastUtils.toast(result.deleteGuardian()?.message().toString())
        }
    }

    override fun loadNoInternetPage() {

    }


    override fun showLoading() {

    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        socialShare.onDestroy(this)
    }

    companion object {
        /**
         * Passed to FamilyAuthorityActivity.start and matched again in onActivityResult.
         */
        const val AUTHORITY_REQUEST_CODE = 8061
        /**
         * The guardian is encoded with Gson here and decoded into the same class in initData; with
         * a null context nothing is started.
         */
        fun start(context: Context?, guardiansQueryData: GuardiansQuery.Guardian, iAmAdmin: Boolean) {
            val intent = Intent(context, FamilyInfoActivity::class.java)
            intent.putExtra(
                "guardiansQueryData",
                Gson().toJson(guardiansQueryData)
            )
            intent.putExtra("iAmAdmin", iAmAdmin)
            context?.startActivity(intent)
        }

    }

    override fun loadUpdateGuardianRole(data: UpdateGuardianRole.Data) {
        // Takes the role from the server response, not from the picked value. When it is null or
        // empty, the field is still overwritten, but the label and avatar keep their previous
        // values.
        role = data.updateGuardianRole()?.updatedGuardian()?.role()
        if ((role?.length ?: 0) > 0) {
            familyRole.text = role
            resetAvatarFromRole()
            RxBus.get().post(CommonEvent(CommonEvent.RefreshFamilyMemberList))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Stores the picked role right away, before the server confirms it; loadUpdateGuardianRole
        // later replaces it with the server's value.
        if (event.msg == CommonEvent.SelectRoleResult) {
            role = event.data as String
            listOf(role, guardianId).whenAllNotNull {
                invitePresenter.updateGuardianRole(role!!, guardianId!!, childId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                AUTHORITY_REQUEST_CODE -> {
                    // A missing extra defaults to NORMAL's raw value. valueOf matches by constant
                    // name, so "ADMIN" maps to RoleEnum.ADMIN.
                    val authRole = data?.getStringExtra("authRole") ?: RoleEnum.NORMAL.rawValue()
                    this.authRole = RoleEnum.valueOf(authRole)
                    //自己的管理员权限变动 实时更新一下
                    if(guardianId == userId){
                        iAmAdmin = this.authRole == RoleEnum.ADMIN
                    }
                    setGuardianAuthority()
                    RxBus.get().post(CommonEvent(CommonEvent.RefreshFamilyMemberList))
                }
            }
        }
    }

}
