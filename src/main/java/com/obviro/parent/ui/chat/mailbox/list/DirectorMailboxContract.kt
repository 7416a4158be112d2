package com.obviro.parent.ui.chat.mailbox.list

import com.obviro.library.api.MailboxListQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import com.obviro.library.bean.MailBean

import io.reactivex.Observable

interface DirectorMailboxContract {
    /**
     * Each result names its tab: isReply true is the inbox (replies), false the outbox (sent mail).
     */
    interface View : IBaseView, IListPage<MailboxListQuery.Edge> {
        fun onMailboxList(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean)

        fun addDataOnFoot(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean)

        fun onLoadFinish(result: ListResult, isReply: Boolean)
    }

    interface Presenter : IPresenter<View> {
        /**
         * originSize is the number of mails the tab already shows; cursor is the last one's, null
         * for the first page.
         */
        fun requestMailboxes(cursor: String?, originSize: Int, isRefresh: Boolean, studentId: String, isReply: Boolean)
    }

    interface Model {
        fun getMailboxes(first: Int?, after: String?, studentId: String, isReply: Boolean): Observable<MailboxListQuery.Mailboxes?>
    }
}
