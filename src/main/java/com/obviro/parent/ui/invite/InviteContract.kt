/*
 * Defines the model–view–presenter contract for guardian invitations and guardian management. Each
 * Model method returns an RxJava Observable of the matching API Data type. Presenter methods make
 * the same requests but return nothing, and View supplies a callback for each kind of result. The
 * View also extends IBaseView and the Presenter extends IPresenter typed on this View.
 */
package com.obviro.parent.ui.invite

import com.obviro.library.api.CancelGuardianInvitation
import com.obviro.library.api.CreateGuardianInvitation
import com.obviro.library.api.DeleteGuardianMutation
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.UpdateGuardianAuth
import com.obviro.library.api.UpdateGuardianRole
import com.obviro.library.api.type.InvitationMethodEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.UpdateGuardianErrorEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface InviteContract {

    interface Model {
        fun inviteMember(phone: String, role: String, invitationMethod: InvitationMethodEnum, childId: String): Observable<CreateGuardianInvitation.Data>
        fun cancelGuardianInvitation(guardianId: String): Observable<CancelGuardianInvitation.Data>
        fun getAllGuardians(childId: String): Observable<GuardiansQuery.Data>
        fun deleteGuardian(guardianId: String, studentId: String): Observable<DeleteGuardianMutation.Data>
        /**
         * The argument order here is role, childId, guardianId, while Presenter.updateGuardianRole
         * takes role, guardianId, childId, so any code passing values between the two must swap
         * the last two.
         */
        fun updateGuardianRole(role: String, childId: String, guardianId: String): Observable<UpdateGuardianRole.Data>
        fun updateGuardianAuth(guardianId: String, childId: String, role: RoleEnum): Observable<UpdateGuardianAuth.Data>
    }

    interface View : IBaseView {
        fun loadInviteResult(data: CreateGuardianInvitation.Data)
        fun loadCancelGuardianInvitation(data: CancelGuardianInvitation.Data)
        fun loadAllGuardians(guardians: GuardiansQuery.Data)
        fun onDeleteGuardianResult(result: DeleteGuardianMutation.Data)
        fun loadNoInternetPage()
        fun loadUpdateGuardianRole(data: UpdateGuardianRole.Data)
        /**
         * Auth updates are the only requests with separate failure and success callbacks; the
         * failure carries a nullable error enum.
         */
        fun loadUpdateAuthFail(result: UpdateGuardianErrorEnum?)
        fun loadUpdateAuthSuccess()
    }

    interface Presenter : IPresenter<View> {
        /**
         * Takes the same arguments, in the same order, as Model.inviteMember.
         */
        fun inviteMember(phone: String, role: String, invitationMethod: InvitationMethodEnum, childId: String)
        fun cancelGuardianInvitation(guardianId: String)
        fun getAllGuardians(childId: String)
        fun deleteGuardian(guardianId: String, studentId: String)
        fun updateGuardianRole(role: String, guardianId: String, childId: String)
        fun updateGuardianAuth(guardianId: String, childId: String, role: RoleEnum)
    }
}
