/*
 * Sets the MVP roles for sending a mail: the view calls Presenter.sendMail, the presenter calls
 * Model.sendMail and gets back an Observable of the mutation data, and the presenter reports the
 * outcome through sendMailSuccess or sendMailFail.
 */
package com.obviro.parent.ui.chat.mailbox.edit

import com.obviro.library.api.SendMailToKindergartenMutation
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface EditMailContract {
    interface Presenter: IPresenter<View>{
        fun sendMail(title:String?, content:String, isPublic:Boolean, studentId:String, kindergartenId:String)
    }

    interface View: IBaseView{
        fun sendMailSuccess()

        fun sendMailFail()

    }

    interface Model{
        fun sendMail(title:String?, content:String, isPublic:Boolean, studentId:String, kindergartenId:String): Observable<SendMailToKindergartenMutation.Data>
    }
}
