/*
 * Runs the message screen's two Apollo GraphQL queries through the shared ApolloClientManager
 * client. Each response is mapped to its data() and composed with SchedulerUtils.ioToMain(). The
 * object keeps no state of its own.
 */
package com.obviro.parent.ui.message

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.MessageListQuery
import com.obviro.library.api.NewMessageListQuery
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object MessageModel: MessageContract.Model{
    override fun requestNewMessage(clazzId: String): Observable<NewMessageListQuery.Data> {
        val query = NewMessageListQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query)).map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestMessages(clazzId: String, startId: String?, afterId: String?, firstCount: Int?): Observable<MessageListQuery.Data> {
        // Nullable cursor and count arguments are passed straight to the query builder: firstCount
        // becomes first, and afterId becomes after.
        val query = MessageListQuery.builder().first(firstCount).after(afterId).clazzId(clazzId).startId(startId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query)).map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }
}
