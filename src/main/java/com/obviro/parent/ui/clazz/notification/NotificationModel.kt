/*
 * Fetches one page of board entries through the shared Apollo client, picking share or notice type
 * from the flag and paging from the after cursor, and returns an Observable of only the boards
 * field.
 */
package com.obviro.parent.ui.clazz.notification

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.BoardsQuery
import com.obviro.library.api.type.BoardTypeEnum
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object NotificationModel : NotificationContract.Model {


    override fun getNotifications(
        first: Int?,
        after: String?,
        studentId: String,
        isShare:Boolean,
        childId:String

    ): Observable<BoardsQuery.Boards?> {

        // The page size is always 10, whatever is passed in.
        val mQuery = BoardsQuery.builder()
            .first(10)
            .after(after)
            .studentId(studentId)
            .type(if (isShare) BoardTypeEnum.SHARE else BoardTypeEnum.NOTICE)
            .childId(childId)
            .build()

        // Rx2Apollo wraps the query call as an Observable; the map drops the response envelope,
        // and the SchedulerUtils transformer is composed last, over the whole chain.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(mQuery))
            .map { it.data()?.boards() }
            .compose(SchedulerUtils.ioToMain())
    }
}
