/*
 * Defines the detail screen's roles: the Model streams query data for an id, the Presenter
 * subscribes, and the View renders it.
 */
package com.obviro.parent.ui.chat.mailbox.detail

import com.obviro.library.api.MailboxQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface MailDetailContract{
    interface View:IBaseView{
        fun loadMailDetail(data: MailboxQuery.Data)
    }
    interface Model{
        fun getMailDetail(id:String):Observable<MailboxQuery.Data>
    }

    interface Presenter:IPresenter<View>{
        fun getMailDetail(id: String)
    }
}
