/*
 * Wraps the guardian and invitation GraphQL operations that the invite screen's contract declares
 * as Observable-returning calls. Each method builds one generated Apollo query or mutation from
 * its arguments and runs it on the shared ApolloClientManager.apolloClient. It turns the call into
 * an RxJava 2 Observable with Rx2Apollo, maps each response to its data() payload and composes
 * SchedulerUtils.ioToMain(). The object keeps no state of its own, so callers may invoke its
 * methods in any order.
 */
package com.obviro.parent.ui.invite

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.CancelGuardianInvitation
import com.obviro.library.api.CreateGuardianInvitation
import com.obviro.library.api.DeleteGuardianMutation
import com.obviro.library.api.GuardiansQuery
import com.obviro.library.api.UpdateGuardianAuth
import com.obviro.library.api.UpdateGuardianRole
import com.obviro.library.api.type.DeleteGuardianInput
import com.obviro.library.api.type.InvitationMethodEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.UpdateGuardianAuthInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object InviteModel : InviteContract.Model {

    /**
     * Reads the guardians of one child; the child id is the only variable, and it feeds straight
     * into the generated query builder.
     */
    override fun getAllGuardians(childId: String): Observable<GuardiansQuery.Data> {
        val query = GuardiansQuery.builder()
            .childId(childId)
            .build() 
        // Under RxJava 2, a map that returns null fails with a NullPointerException, so a response
        // whose data() is null reaches the subscriber as onError rather than onNext.
        return  Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun inviteMember(
        phone: String,
        role: String,
        invitationMethod:InvitationMethodEnum,
        childId:String
    ): Observable<CreateGuardianInvitation.Data> {
        // Role is passed as a raw String here, unlike updateGuardianAuth, which takes RoleEnum, so
        // the value is not checked against the enum on the client.
        val invitation =  CreateGuardianInvitation.builder()
            .phone(phone)
            .role(role) 
            .invitationMethod(invitationMethod)
            .childId(childId)
            .build()
        return  Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(invitation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun updateGuardianRole(
        role: String,
        childId: String,
        guardianId:String
    ): Observable<UpdateGuardianRole.Data> {
        val updateRole =  UpdateGuardianRole.builder()
            .childId(childId)
            .role(role) 
            .guardianId(guardianId)
            .build()
        return  Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(updateRole))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun cancelGuardianInvitation( guardianId:String): Observable<CancelGuardianInvitation.Data> {
        // The guardianId argument becomes the mutation's id field.
        val invitation =  CancelGuardianInvitation.builder()
            .id(guardianId)
            .build()
        return  Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(invitation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteGuardian( guardianId:String,studentId:String): Observable<DeleteGuardianMutation.Data> {
        // This mutation and UpdateGuardianAuth take a single nested input object rather than
        // top-level variables, so the ids are set on the input builder.
        val mutation =  DeleteGuardianMutation.builder()
            .input(DeleteGuardianInput.builder().deleteGuardianId(guardianId)
                .studentId(studentId).build())
            .build()
        return  Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The RoleEnum value is sent as authRole inside UpdateGuardianAuthInput.
     */
    override fun updateGuardianAuth(guardianId: String, childId: String, role: RoleEnum): Observable<UpdateGuardianAuth.Data> {
        val auth =  UpdateGuardianAuth.builder()
            .input(UpdateGuardianAuthInput.builder()
                .authRole(role)
                .childId(childId)
                .guardianId(guardianId)
                .build()
            ) 
            .build()
        return  Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(auth))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }
}
