/*
 * Runs the Apollo MailboxQuery for one id as an Rx2 Observable. It unwraps the response data and
 * passes the stream through SchedulerUtils.ioToMain() before the presenter subscribes.
 */
package com.obviro.parent.ui.chat.mailbox.detail

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.MailboxQuery
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object MailDetailModel:MailDetailContract.Model{
    override fun getMailDetail(id: String): Observable<MailboxQuery.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(MailboxQuery.builder().id(id).build()))
            .map {
                it.data()
            }.compose(SchedulerUtils.ioToMain())

    }
}
