/*
 * Sends account-related GraphQL mutations (SMS codes, password changes, phone change, account
 * cancellation and undoing it) and returns each result as an RxJava 2 observable. Every method
 * takes the same path: fill the generated input type through its builder, wrap it in the matching
 * mutation, pass it to the shared client from ApolloClientManager, turn the call into an
 * observable with Rx2Apollo, map the response to its data payload and apply
 * SchedulerUtils.ioToMain(). The object holds no state of its own and sets no order between its
 * calls.
 */
package com.obviro.parent.ui.account

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.CheckPhoneAndSendSmsMutation
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.SendSmsMutation
import com.obviro.library.api.UpdatePasswordByPasswordMutation
import com.obviro.library.api.UpdatePasswordBySmsMutation
import com.obviro.library.api.UpdatePhoneMutation
import com.obviro.library.api.VerifyPasswordMutation
import com.obviro.library.api.VerifySmsMutation
import com.obviro.library.api.type.CancelAccountInput
import com.obviro.library.api.type.CheckPhoneAndSendSmsInput
import com.obviro.library.api.type.RevokeAccountCancellationInput
import com.obviro.library.api.type.SendSmsInput
import com.obviro.library.api.type.SmsActionEnum
import com.obviro.library.api.type.UpdatePasswordByPasswordInput
import com.obviro.library.api.type.UpdatePasswordBySmsInput
import com.obviro.library.api.type.UpdatePhoneInput
import com.obviro.library.api.type.VerifyPasswordInput
import com.obviro.library.api.type.VerifySmsInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

/**
 * As a Kotlin object there is a single instance, used directly instead of being constructed.
 */
object AccountModel : AccountContract.Model {
    /**
     * The action enum is the only field set on the input, so one method serves every SMS purpose
     * that enum lists.
     */
    override fun getSmsCode(action: SmsActionEnum): Observable<SendSmsMutation.Data> {
        val sendSmsBody = SendSmsInput.builder().action(action).build()
        val sendSmsMutation = SendSmsMutation.builder().input(sendSmsBody).build()
        // Nothing is sent here: Rx2Apollo.from returns a cold observable that starts the mutation
        // only when subscribed, so a caller that never subscribes sends no request.
        val call = ApolloClientManager.apolloClient.mutate(sendSmsMutation)

        // Only data() goes downstream and errors() on the response is not read. If data() is null,
        // RxJava 2's map rejects the null value and the subscriber gets a NullPointerException in
        // onError instead of an item.
        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * The input carries only the new number; unlike updateNumber, no SMS code is attached.
     */
    override fun checkPhoneAndSendSms(newPhone: String): Observable<CheckPhoneAndSendSmsMutation.Data> {
        val checkPhoneAndSendSms = CheckPhoneAndSendSmsInput.builder().newPhone(newPhone).build()
        val checkPhoneAndSendSmsMutation = CheckPhoneAndSendSmsMutation.builder().input(checkPhoneAndSendSms).build()
        val call = ApolloClientManager.apolloClient.mutate(checkPhoneAndSendSmsMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * The entered code is the only field sent; the input holds no phone number or action.
     */
    override fun verifySmsCode(smsCode: String): Observable<VerifySmsMutation.Data> {
        val verifySms = VerifySmsInput.builder().smsCode(smsCode).build()
        val verifySmsMutation = VerifySmsMutation.builder().input(verifySms).build()
        val call = ApolloClientManager.apolloClient.mutate(verifySmsMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * Both the current and the new password go in one input, so a single request carries the check
     * and the change.
     */
    override fun updatePasswordByPassword(oldPassword: String, newPassword: String): Observable<UpdatePasswordByPasswordMutation.Data> {
        val updatePasswordByPassword = UpdatePasswordByPasswordInput.builder().oldPassword(oldPassword).newPassword(newPassword).build()
        val updatePasswordByPasswordMutation = UpdatePasswordByPasswordMutation.builder().input(updatePasswordByPassword).build()
        val call = ApolloClientManager.apolloClient.mutate(updatePasswordByPasswordMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * The input carries only the new password, with no old password and no SMS code.
     */
    override fun updatePasswordBySms(newPassword: String): Observable<UpdatePasswordBySmsMutation.Data> {
        val updatePasswordBySms = UpdatePasswordBySmsInput.builder().newPassword(newPassword).build()
        val updatePasswordBySmsMutation = UpdatePasswordBySmsMutation.builder().input(updatePasswordBySms).build()
        val call = ApolloClientManager.apolloClient.mutate(updatePasswordBySmsMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends the password alone and returns whatever verification data the mutation defines.
     */
    override fun verifyPassword(password: String): Observable<VerifyPasswordMutation.Data> {
        val verifyPassword = VerifyPasswordInput.builder().password(password).build()
        val verifyPasswordMutation = VerifyPasswordMutation.builder().input(verifyPassword).build()
        val call = ApolloClientManager.apolloClient.mutate(verifyPasswordMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * The number and the SMS code travel together in one input, so one request carries both.
     */
    override fun updateNumber(newPhone: String, smsCode: String): Observable<UpdatePhoneMutation.Data> {
        val updatePhone = UpdatePhoneInput.builder().newPhone(newPhone).smsCode(smsCode).build()
        val updatePhoneMutation = UpdatePhoneMutation.builder().input(updatePhone).build()
        val call = ApolloClientManager.apolloClient.mutate(updatePhoneMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * The cancellation is keyed only by childId; no password or SMS code is part of the input.
     */
    override fun unregisterAccount(childId: String): Observable<CancelAccountMutation.Data> {
        val cancelAccount = CancelAccountInput.builder().childId(childId).build()
        val cancelAccountMutation = CancelAccountMutation.builder().input(cancelAccount).build()
        val call = ApolloClientManager.apolloClient.mutate(cancelAccountMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * Uses the same childId key as unregisterAccount, and its input holds nothing else.
     */
    override fun revokeAccountCancellation(childId: String): Observable<RevokeAccountCancellationMutation.Data> {
        val revokeAccountCancellation = RevokeAccountCancellationInput.builder().childId(childId).build()
        val revokeAccountCancellationMutation = RevokeAccountCancellationMutation.builder().input(revokeAccountCancellation).build()
        val call = ApolloClientManager.apolloClient.mutate(revokeAccountCancellationMutation)

        return Rx2Apollo.from(call).map {
            return@map it.data()
        }.compose(SchedulerUtils.ioToMain())
    }
}
