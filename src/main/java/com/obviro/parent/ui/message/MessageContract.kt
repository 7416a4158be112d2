/*
 * Declares the message screen's MVP contract. The Model returns Observables for new messages and
 * for cursor-based message pages. The Presenter exposes a first-page request and a load-more
 * request, each with an optional limit. The View receives pages through IListPage and the
 * new-message list through setNewMessageList.
 */
package com.obviro.parent.ui.message

import com.obviro.library.api.MessageListQuery
import com.obviro.library.api.NewMessageListQuery
import com.obviro.library.api.fragment.MessageFragment
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult

import io.reactivex.Observable

import java.util.ArrayList

interface MessageContract {
    interface Model {
        fun requestNewMessage(clazzId: String): Observable<NewMessageListQuery.Data>
        fun requestMessages(clazzId: String, startId: String?, afterId: String?, firstCount: Int?): Observable<MessageListQuery.Data>
    }

    interface View : IBaseView, IListPage<MessageFragment> {
        fun setNewMessageList(messages: ArrayList<MessageFragment>)
    }

    interface Presenter : IPresenter<View> {
        fun requestNewMessage(clazzId: String)
        fun requestMessages(clazzId: String, startId: String?, limit: Int?)
        fun loadMoreMessages(clazzId: String, afterId: String?, limit: Int?)
    }
}
