/*
 * Lets a user invite another guardian by phone number and then share the invitation through a
 * WeChat chat share. The role comes from the launching intent and can be replaced through a role
 * dialog, whose choice returns as an RxBus event. The invite button validates the input and calls
 * the presenter, and the result arrives in loadInviteResult. A new invitation is turned into a
 * Guardian record and the share starts; when the share reports success or failure, the activity
 * opens FamilyInfoActivity for that record and finishes. The RxBus registration and the social
 * share object are tied to onCreate and onDestroy.
 */
package com.obviro.parent.ui.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obviro.library.api.CancelGuardianInvitation
import com.obviro.library.api.CreateGuardianInvitation
import com.obviro.library.api.DeleteGuardianMutation
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.UpdateGuardianRole
import com.obviro.library.api.type.InvitationMethodEnum
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityInviteBinding
import com.obviro.parent.utils.share.ShareTarget
import com.obviro.parent.utils.share.SocialShare
import com.obviro.parent.utils.share.WXSocialShare
import java.util.regex.Pattern

class InviteActivity : BaseInviteActivity() {

    private var childName by Preference("childName", "")
    /**
     * Copied from the phone field when the invite button is tapped. sendWeChatLink reuses it in
     * the share text, so it must be set before the invite result arrives.
     */
    private var phone: String = ""
    private val socialShare: SocialShare by lazy { WXSocialShare() }
    private var role: String = ""
    /**
     * Built from the invitation result and handed to FamilyInfoActivity once the share reports
     * back. It stays null if the result carried no id.
     */
    private var invitedGuardian: GuardiansQuery.Guardian? = null
    private val etPhoneActivityInvite
        get() = viewBinding.etPhoneActivityInvite
    private val etRelationActivityInvite
        get() = viewBinding.etRelationActivityInvite
    private val familyInviteAction
        get() = viewBinding.familyInviteAction
    private val finishInvite
        get() = viewBinding.finishInvite
    private lateinit var viewBinding: ActivityInviteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Registering here lets onMessageEvent receive the role choice and the share outcome;
        // onDestroy unregisters.
        RxBus.get().register(this)
        socialShare.onCreate(this)
        initData()
        initListener()
    }

    private fun initData() {
        // A missing extra becomes an empty role, which the invite button rejects until a role is
        // picked.
        role = intent.getStringExtra("role") ?: ""
        etRelationActivityInvite.setText(role)
    }

    private fun initListener() {
        familyInviteAction.setOnClickListener {
            phone = etPhoneActivityInvite.text.toString()
            // The checks run in order and stop at the first failure: role, empty phone, number
            // format, then the current guardian's own phone.
            when {
                role.isBlank() -> {
                    ToastUtils.toast(getString(R.string.input_role))
                    return@setOnClickListener
                }
                phone.isBlank() -> {
                    ToastUtils.toast(getString(R.string.please_input_phone))
                    return@setOnClickListener
                }
                checkNumberForm(phone).not() -> {
                    ToastUtils.toast(getString(R.string.num_form_error))
                    return@setOnClickListener
                }
                phone == getCurrentGuardianPhone() -> {
                    ToastUtils.toast(getString(R.string.phoneIsExist))
                    return@setOnClickListener
                }
                else -> {
                    invitePresenter.inviteMember(phone, role, InvitationMethodEnum.PHONE, getChildId())
                }
            }
        }
        etRelationActivityInvite.setOnClickListener {
            // The current text is passed in as the preselected role. The choice comes back as a
            // SelectRoleResult event.
            SelectParentRoleDialogFragment.newInstance(etRelationActivityInvite.text.trim().toString())
                    .show(supportFragmentManager, "role")
        }
        finishInvite.setOnClickListener {
            finish()
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1. For example, 13800000000 passes, while 1380000000
     * (10 digits) and +8613800000000 fail.
     */
    private fun checkNumberForm(phone: String): Boolean {
        return Pattern.compile("^(1)\\d{10}$").matcher(phone).matches()
    }

    override fun loadInviteResult(data: CreateGuardianInvitation.Data) {
        // This local name shadows the field, so the field is written through this@InviteActivity
        // below.
        val invitedGuardian = data.createGuardianInvitation()
        invitedGuardian?.run {
            if (isExist())
                return ToastUtils.toast(getString(R.string.phoneIsExist))
            // Only an invitation that does not already exist triggers the family list refresh.
            RxBus.get().post(CommonEvent(CommonEvent.RefreshFamilyMemberList))

            // Without an id, no Guardian record is built and no share starts.
            id()?.let { id ->
                this@InviteActivity.invitedGuardian = GuardiansQuery.Guardian.builder()
                        .__typename("guardian")
                        .childrenInviteeId(id)
                        .invitationMethod(invitationMethod())
                        .isMain(false)
                        .phone(phone())
                        .role(role())
                        .invitationStatus(status()).build()
                sendWeChatLink()
            }
        }
    }

    private fun sendWeChatLink() {
        if (socialShare.canShare()) {
            // childName fills the first two placeholders and phone fills the third.
            val wechatDes = getString(R.string.invite_wechat_des, childName, childName, phone)
            socialShare.shareText(wechatDes, ShareTarget.CHAT)
        } else {
            ToastUtils.toast(getString(R.string.can_not_share_we_chat))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        socialShare.onDestroy(this)
        RxBus.get().unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.SelectRoleResult -> {
                role = event.data as String
                etRelationActivityInvite.setText(role)
            }
            CommonEvent.ShareToWeChatSuccess,
            CommonEvent.ShareToWeChatFail -> {
                // Share success and share failure end the same way: open the invited guardian's
                // details if a record was built, then close this screen.
                val iAmAdmin = intent.getBooleanExtra("iAmAdmin", false)
                invitedGuardian?.let { FamilyInfoActivity.start(this, it, iAmAdmin) }
                finish()
            }
        }
    }

    /**
     * These View callbacks are left empty because this screen acts only on the invite result.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun loadNoInternetPage() {
    }

    override fun loadUpdateGuardianRole(data: UpdateGuardianRole.Data) {
    }

    override fun onDeleteGuardianResult(result: DeleteGuardianMutation.Data) {
    }

    override fun loadCancelGuardianInvitation(data: CancelGuardianInvitation.Data) {
    }

    override fun loadAllGuardians(guardians: GuardiansQuery.Data) {
    }


    companion object {
        /**
         * With a null context the intent is still built, but nothing is started.
         */
        fun start(context: Activity?, role: String, iAmAdmin: Boolean) {
            val intent = Intent(context, InviteActivity::class.java)
            intent.putExtra("role", role)
            intent.putExtra("iAmAdmin", iAmAdmin)
            context?.startActivity(intent)
        }
    }
}
