/*
 * Shows the current child's guardians in two lists. The top list is a four-column grid of up to
 * six guardians followed by an "other member" placeholder. The second is a vertical list of
 * guardians whose invitation status is not NONE. onCreate inflates the binding, registers with
 * RxBus and asks invitePresenter for the guardians. The presenter answers through
 * loadAllGuardians, which works out whether the signed-in user is an admin and builds both
 * adapters with that flag. A RefreshFamilyMemberList event repeats the same request, and onDestroy
 * unregisters from the bus.
 */
package com.obviro.parent.ui.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.api.CancelGuardianInvitation
import com.obviro.library.api.CreateGuardianInvitation
import com.obviro.library.api.DeleteGuardianMutation
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.GuardiansQuery.Guardian
import com.obviro.library.api.UpdateGuardianRole
import com.obviro.library.api.type.InvitationStatusEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityMemberBinding

class FamilyMemberActivity : BaseInviteActivity() {

    private lateinit var viewBinding: ActivityMemberBinding

    private val familyTitle get() = viewBinding.familyTitle
    private val tvOtherMemberActivityMember get() = viewBinding.tvOtherMemberActivityMember
    private val mainFamilyList get() = viewBinding.mainFamilyList
    private val rvActivityMember get() = viewBinding.rvActivityMember
    private val finishActivityMember get() = viewBinding.finishActivityMember

    companion object {
        /**
         * Upper bound on real guardians in the top grid; with 8 guardians only indices 0 to 5 go
         * there, and the placeholder adds a seventh cell.
         */
        const val MAIN_GUARDIAN_COUNT = 6

        fun start(context: Context?) {
            // With a null context the safe call starts nothing.
            context?.startActivity(Intent(context, FamilyMemberActivity::class.java))
        }

        fun newIntent(context: Context?): Intent {
            return Intent(context, FamilyMemberActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Registered before initData so the refresh event reaches onMessageEvent from the first
        // load on; balanced by unRegister in onDestroy.
        RxBus.get().register(this)
        initView()
        initListener()
        initData()
    }

    private fun initListener() {
        finishActivityMember.setOnClickListener {
            finish()
        }
    }

    // Placeholder "other member" entry appended to the main family list
    private fun fakeGuardian(): Guardian {
        // Built fresh on each load with invitation status NONE and role NORMAL, so it is never
        // shown as an admin.
        return Guardian(
            "guardian",
            "",
            "",
            InvitationStatusEnum.NONE,
            false,
            null,
            getString(R.string.other_member),
            null,
            RoleEnum.NORMAL
        )
    }

    private fun initView() {
        familyTitle.text =
            getString(R.string.family_member, getCurrentChildName())
        // Vertical layout for the invited-members list; the top grid gets its layout manager
        // later, in loadAllGuardians.
        val layoutManager = LinearLayoutManager(this)
        rvActivityMember.layoutManager = layoutManager
        rvActivityMember.itemAnimator = DefaultItemAnimator()
    }

    private fun initData() {
        invitePresenter.getAllGuardians(getChildId())
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {
    }

    override fun loadNoInternetPage() {
    }

    override fun loadAllGuardians(guardians: GuardiansQuery.Data) {
        val members = arrayListOf<Guardian>()
        guardians.guardians()?.forEach {
            members.add(it)
        }
        // The current user is matched by guardianId against userId; if no guardian matches, me is
        // null, iAmAdmin is false and both adapters get non-admin behaviour.
        val me = members.firstOrNull {
            it.guardianId() == userId
        }
        val iAmAdmin = me?.authRole() == RoleEnum.ADMIN

        // Adapters and the grid layout manager are recreated on every load, replacing the ones set
        // by the previous call.
        val mainFamilyAdapter = MainMemberAdapter(this@FamilyMemberActivity, iAmAdmin)
        mainFamilyList.layoutManager = GridLayoutManager(
            this@FamilyMemberActivity,
            4
        )
        mainFamilyList.adapter = mainFamilyAdapter

        val familyMemberAdapter = FamilyMemberAdapter(this@FamilyMemberActivity, iAmAdmin)
        rvActivityMember.adapter = familyMemberAdapter

        val mainFamilyGuardians = arrayListOf<Guardian>()
        // Copies the first min(6, size) guardians in server order; for 3 guardians the range is
        // 0..2, and for none it is 0..-1, which is empty, leaving only the placeholder.
        for (i in 0..minOf(MAIN_GUARDIAN_COUNT, members.size) - 1) {
            mainFamilyGuardians.add(members[i])
        }
        mainFamilyGuardians.add(fakeGuardian())
        mainFamilyAdapter.setItems(
            mainFamilyGuardians, FamilyMemberAdapter.DiffCallback(
                mainFamilyAdapter.getCurrentItems(), mainFamilyGuardians
            )
        )

        val otherMembers = arrayListOf<Guardian>()
        members.forEach {
            // Unlike the grid, this list drops guardians with status NONE, so a guardian with
            // another status can appear in both lists.
            if (it.invitationStatus() != InvitationStatusEnum.NONE) {
                otherMembers.add(it)
            }
        }
        // The heading is shown even when otherMembers is empty.
        tvOtherMemberActivityMember.visibility = View.VISIBLE
        familyMemberAdapter.setItems(
            otherMembers, FamilyMemberAdapter.DiffCallback(
                familyMemberAdapter.getCurrentItems(), otherMembers
            )
        )
    }

    /**
     * The presenter result callbacks below leave the screen unchanged; here the guardian list is
     * requested only from initData and from the refresh event.
     */
    override fun loadInviteResult(data: CreateGuardianInvitation.Data) {

    }

    override fun loadCancelGuardianInvitation(data: CancelGuardianInvitation.Data) {
    }

    override fun loadUpdateGuardianRole(data: UpdateGuardianRole.Data) {
    }

    override fun onDeleteGuardianResult(result: DeleteGuardianMutation.Data) {
        
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Any other message falls through the when with no action.
        when (event.msg) {
            // Reload the guardian list
            CommonEvent.RefreshFamilyMemberList -> {
                invitePresenter.getAllGuardians(getChildId())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }
}
