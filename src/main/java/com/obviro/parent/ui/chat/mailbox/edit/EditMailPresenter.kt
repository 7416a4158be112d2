/*
 * Carries out the send. It checks that a view is attached and shows loading, then subscribes to
 * the model's Observable and registers the subscription through BasePresenter's addSubscription.
 * Each result, whether data or an error, ends in either sendMailSuccess or sendMailFail, and then
 * dismissLoading.
 */
package com.obviro.parent.ui.chat.mailbox.edit

import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class EditMailPresenter(private val model: EditMailContract.Model) :
    BasePresenter<EditMailContract.View>(), EditMailContract.Presenter {

    override fun sendMail(
        title: String?,
        content: String,
        isPublic: Boolean,
        studentId: String,
        kindergartenId: String
    ) {
        // Comes from BasePresenter and relies on attachView having been called in the activity's
        // onCreate.
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(model.sendMail(title, content, isPublic, studentId, kindergartenId).subscribe({ data ->
            data.sendMailToKindergarten()?.success()
            // Only an explicit true counts as success; a null payload, a null flag or false all
            // lead to sendMailFail.
            if (data.sendMailToKindergarten()?.success()==true){
                mRootView?.sendMailSuccess()
            }else{
                mRootView?.sendMailFail()
            }
            mRootView?.dismissLoading()
        }){ e->
            e.printStackTrace()
            // A network or parsing error is reported to Sentry; the view then gets
            // sendMailFail and dismissLoading.
            Sentry.capture(e)
            mRootView?.sendMailFail()
            mRootView?.dismissLoading()
        })
    }
}
