/*
 * Base screen that hosts an InvitePresenter and ties its life to the activity. The presenter is
 * attached in onCreate and detached in onDestroy. Every InviteContract.View callback is empty
 * here, so subclasses override only the results they care about.
 */
package com.obviro.parent.ui.invite

import android.os.Bundle
import com.obviro.library.api.CancelGuardianInvitation
import com.obviro.library.api.CreateGuardianInvitation
import com.obviro.library.api.DeleteGuardianMutation
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.UpdateGuardianRole
import com.obviro.library.api.type.UpdateGuardianErrorEnum
import com.obviro.parent.common.BaseActivity

open class BaseInviteActivity : BaseActivity(), InviteContract.View{

    /**
     * Built on first access with the InviteModel object. onCreate touches it first, so later calls
     * share that same attached instance.
     */
    val invitePresenter by lazy { InvitePresenter(InviteModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invitePresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching runs after super.onDestroy.
        invitePresenter.detachView(this)
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun loadInviteResult(data: CreateGuardianInvitation.Data) {
    }

    override fun loadCancelGuardianInvitation(data: CancelGuardianInvitation.Data) {
    }

    override fun loadUpdateGuardianRole(data: UpdateGuardianRole.Data) {
    }

    override fun loadAllGuardians(guardians: GuardiansQuery.Data) {
    }

    override fun loadNoInternetPage() {
    }

    override fun onDeleteGuardianResult(result: DeleteGuardianMutation.Data) {

    }

    override fun loadUpdateAuthSuccess() {
    }

    override fun loadUpdateAuthFail(result: UpdateGuardianErrorEnum?) {
    }

}
