/*
 * Runs the account-settings actions (SMS codes, phone change, password change and check, account
 * cancellation and its revocation) between the views and mModel. Each action checks that a view is
 * attached, shows loading, subscribes to a model call, and hands the subscription to
 * addSubscription from BasePresenter. In most actions a result with code 0 calls the view's
 * success method; a null result or any other code calls the fail method with that code. Errors are
 * printed, sent to Sentry and only dismiss loading, with no fail callback. Several views may be
 * attached at once, and results go to mRootView, the most recently attached one still present.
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
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry
import java.util.LinkedHashSet

class AccountPresenter(private var mModel: AccountContract.Model) : BasePresenter<AccountContract.View>(), AccountContract.Presenter {

    /**
     * Keeps the attached views in insertion order so the last element is the newest remaining
     * view. Re-adding a view already present does not move it: attaching A, B, then A again leaves
     * the order A, B while mRootView is A.
     */
    private val mViewSet = LinkedHashSet<AccountContract.View>()

    override fun attachView(view: AccountContract.View) {
        // The set ignores duplicates, so attaching the same view twice needs only one detach.
        mViewSet.add(view)
        mRootView = view
    }

    override fun detachView(view: AccountContract.View) {
        // A view that was never attached, or was already detached, is ignored, so mRootView is
        // left unchanged.
        if(mViewSet.contains(view)) {
            mViewSet.remove(view)
            if (mViewSet.isNotEmpty()) {
                // Fall back to the most recently attached view that is still present
                mRootView = mViewSet.elementAt(mViewSet.size - 1)
            } else {
                // The base detach runs only once the last view is gone, so while other views
                // remain they keep receiving results through mRootView.
                super.detachView(view)
            }
        }
    }

    override fun getSmsCode(action: SmsActionEnum) {
        // Called before any request starts, so each action requires attachView to have run first.
        checkViewAttached()
        mRootView?.showLoading()
        // Results are delivered to whatever mRootView is when the response arrives, which may be a
        // different view than the one that made the request if views attached or detached in
        // between.
        mModel.getSmsCode(action).subscribe({ data: SendSmsMutation.Data ->
            val sendSms = data.sendSms()
            // A null sendSms payload counts as failure and is reported as code 0, the same number
            // that means success here, so the view's fail handler can receive 0.
            if (sendSms != null && sendSms.code() == 0) {
                mRootView?.sendSmsSuccess()
            } else {
                mRootView?.sendSmsFail(sendSms?.code() ?: 0)
            }
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            // On error the view gets no fail callback, only dismissLoading, so the screen shows no
            // error result.
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun checkPhoneAndSendSms(newPhone: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.checkPhoneAndSendSms(newPhone).subscribe({ data: CheckPhoneAndSendSmsMutation.Data ->
            val sendSms = data.checkPhoneAndSendSms()
            // Same rule as getSmsCode: only a non-null result with code 0 counts as success.
            if (sendSms != null &&  sendSms.code() == 0) {
                mRootView?.checkPhoneAndSendSmsSuccess()
            } else {
                mRootView?.checkPhoneAndSendSmsFail(sendSms?.code() ?: 0)
            }
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun verifySmsCode(smsCode: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.verifySmsCode(smsCode).subscribe({ data: VerifySmsMutation.Data ->
            val sms = data.verifySms()
            if (sms != null && sms.code() == 0) {
                mRootView?.verifySmsSuccess()
            } else {
                // A missing verifySms result is reported to the view as code 0.
                mRootView?.verifySmsFail(sms?.code() ?: 0)
            }
            mRootView?.dismissLoading()
        }, {throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun updatePasswordByPassword(oldPassword: String, newPassword: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.updatePasswordByPassword(oldPassword, newPassword).subscribe({ data: UpdatePasswordByPasswordMutation.Data ->
            val password = data.updatePasswordByPassword()
            if (password != null && password.code() == 0) {
                mRootView?.updatePasswordByPasswordSuccess()
            } else {
                // Unlike the code-only actions, password updates also pass the server message,
                // which becomes an empty string when the result is null.
                val errorCode = password?.code() ?: 0
                val errorMsg = password?.message() ?: ""
                mRootView?.updatePasswordByPasswordFail(errorCode, errorMsg)
            }
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun updatePasswordBySms(newPassword: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.updatePasswordBySms(newPassword).subscribe({ data: UpdatePasswordBySmsMutation.Data ->
            val sms = data.updatePasswordBySms()
            if (sms != null && sms.code() == 0) {
                mRootView?.updatePasswordBySmsSuccess()
            } else {
                // A null result gives updatePasswordBySmsFail(0, "").
                val errorCode = sms?.code() ?: 0
                val errorMsg = sms?.message() ?: ""
                mRootView?.updatePasswordBySmsFail(errorCode, errorMsg)
            }
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun verifyPassword(password: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.verifyPassword(password).subscribe({ data: VerifyPasswordMutation.Data ->
            val result = data.verifyPassword()
            // A null result or a non-zero code calls verifyPasswordFail; a null result passes code
            // 0.
            if(result != null && result.code() == 0){
                mRootView?.verifyPasswordSuccess()
            }else{
                mRootView?.verifyPasswordFail(result?.code() ?: 0)
            }
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun updateNumber(newPhone: String, smsCode: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.updateNumber(newPhone, smsCode).subscribe({ data: UpdatePhoneMutation.Data ->
            val phone = data.updatePhone()
            // Success requires a non-null updatePhone result with code 0; anything else calls
            // updateNumberFail with the code, or 0 when the result is null.
            if (phone != null && phone.code() == 0) {
                mRootView?.updateNumberSuccess()
            } else {
                mRootView?.updateNumberFail(phone?.code() ?: 0)
            }
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun unregisterAccount(childId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.unregisterAccount(childId).subscribe({ data: CancelAccountMutation.Data ->
            mRootView?.onUnregisterAccount(data)
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

    override fun revokeAccountCancellation(childId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        mModel.revokeAccountCancellation(childId).subscribe({ data: RevokeAccountCancellationMutation.Data ->
            mRootView?.onRevokeAccountCancellation(data)
            mRootView?.dismissLoading()
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            mRootView?.dismissLoading()
        })
                .run { addSubscription(this) }
    }

}
