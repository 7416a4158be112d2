/*
 * Declares the account-settings contract as three roles: Presenter takes the user's input, Model
 * returns each request as an RxJava Observable of a mutation's Data, and View receives the
 * outcome. The three interfaces reuse the same action names, so each step can be followed by name
 * from one layer to the next.
 */
package com.obviro.parent.ui.account

import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.CheckPhoneAndSendSmsMutation
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.SendSmsMutation
import com.obviro.library.api.UpdatePasswordByPasswordMutation
import com.obviro.library.api.UpdatePasswordBySmsMutation
import com.obviro.library.api.UpdatePhoneMutation
import com.obviro.library.api.VerifyPasswordMutation
import com.obviro.library.api.VerifySmsMutation
import com.obviro.library.api.type.SmsActionEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface AccountContract {

    /**
     * Most actions report back as a success/fail pair, and the failure carries an integer code.
     */
    interface View : IBaseView {
        fun sendSmsSuccess()
        fun sendSmsFail(code: Int)

        fun checkPhoneAndSendSmsSuccess()
        fun checkPhoneAndSendSmsFail(code: Int)

        fun verifySmsSuccess()
        fun verifySmsFail(code: Int)
        fun updateNumberSuccess()
        fun updateNumberFail(code: Int)
        fun verifyPasswordSuccess()
        fun verifyPasswordFail(code: Int)
        fun updatePasswordBySmsSuccess()
        /**
         * Unlike the other failures, the two password updates also pass the server's message.
         */
        fun updatePasswordBySmsFail(code: Int, message: String)
        fun updatePasswordByPasswordSuccess()
        fun updatePasswordByPasswordFail(code: Int, message: String)
        /**
         * These two take nullable mutation data instead of a success/fail pair, so the view itself
         * must decide what a null result means.
         */
        fun onUnregisterAccount(result: CancelAccountMutation.Data?)
        fun onRevokeAccountCancellation(result: RevokeAccountCancellationMutation.Data?)
    }

    interface Presenter : IPresenter<View> {
        fun getSmsCode(action: SmsActionEnum)
        fun checkPhoneAndSendSms(newPhone: String)
        fun verifySmsCode(smsCode: String)
        /**
         * The phone change takes the new number and the SMS code together, while
         * updatePasswordBySms takes only the new password.
         */
        fun updateNumber(newPhone: String, smsCode: String)
        fun verifyPassword(password: String)
        fun updatePasswordBySms(newPassword: String)
        fun updatePasswordByPassword(oldPassword: String, newPassword: String)
        /**
         * Account cancellation and its revocation both take a childId rather than a phone or
         * password.
         */
        fun unregisterAccount(childId: String)
        fun revokeAccountCancellation(childId: String)
    }

    /**
     * Model has the same actions with the same parameters as Presenter, but each returns an
     * Observable of that mutation's Data.
     */
    interface Model {
        fun getSmsCode(action: SmsActionEnum): Observable<SendSmsMutation.Data>
        fun checkPhoneAndSendSms(newPhone: String): Observable<CheckPhoneAndSendSmsMutation.Data>
        fun verifySmsCode(smsCode: String): Observable<VerifySmsMutation.Data>
        fun updateNumber(newPhone: String, smsCode: String): Observable<UpdatePhoneMutation.Data>
        fun verifyPassword(password: String): Observable<VerifyPasswordMutation.Data>
        fun updatePasswordBySms(newPassword: String): Observable<UpdatePasswordBySmsMutation.Data>
        fun updatePasswordByPassword(oldPassword: String, newPassword: String): Observable<UpdatePasswordByPasswordMutation.Data>
        fun unregisterAccount(childId: String): Observable<CancelAccountMutation.Data>
        fun revokeAccountCancellation(childId: String): Observable<RevokeAccountCancellationMutation.Data>
    }
}
