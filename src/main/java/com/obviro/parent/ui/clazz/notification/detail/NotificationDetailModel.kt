/*
 * Sends the two GraphQL operations of the notification detail screen through the shared Apollo
 * client: BoardQuery reads one notice for a student and child, and the ConfirmBoard mutation
 * records a confirmation type. Each call wraps the Apollo call with Rx2Apollo, keeps only the
 * response data and applies SchedulerUtils.ioToMain().
 */
package com.obviro.parent.ui.clazz.notification.detail

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.BoardQuery
import com.obviro.library.api.ConfirmBoard
import com.obviro.library.api.type.BoardConfirmEnum
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object NotificationDetailModel : NotificationDetailContract.Model {
    override fun getNotificationDetail(id: String, studentId: String, childId: String): Observable<BoardQuery.Data> {
        val query: BoardQuery = BoardQuery.builder().id(id).studentId(studentId).childId(childId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map {
                it.data()
            }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun confirmBoard(id: String, studentId: String, confirmType: BoardConfirmEnum): Observable<ConfirmBoard.Data> {
        val board = ConfirmBoard.builder().id(id).studentId(studentId).confirmType(confirmType).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(board))
            .map {
                it.data()
            }
            .compose(SchedulerUtils.ioToMain())
    }
}
