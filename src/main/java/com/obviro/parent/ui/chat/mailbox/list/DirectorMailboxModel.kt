/*
 * Builds a MailboxListQuery from the page size, cursor, student id and isReply flag and runs it on
 * the shared Apollo client as an Rx2 Observable. Only the mailboxes part of each response is kept,
 * and SchedulerUtils.ioToMain is applied before it is returned.
 */
package com.obviro.parent.ui.chat.mailbox.list

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.MailboxListQuery
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object DirectorMailboxModel : DirectorMailboxContract.Model {

    override fun getMailboxes(
        first: Int?,
        after: String?,
        studentId: String,
        isReply: Boolean
    ): Observable<MailboxListQuery.Mailboxes?> {
        val query = MailboxListQuery.builder()
            .first(first)
            .after(after)
            .studentId(studentId)
            .isReply(isReply)
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map { it.data()?.mailboxes() }
            .compose(SchedulerUtils.ioToMain())
    }
}
