/*
 * Fetches one page of platform notifications for a student through the shared Apollo client. It
 * returns an Rx Observable of the query data with SchedulerUtils.ioToMain applied.
 */
package com.obviro.parent.ui.clazz.platformnotification

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.PlatformNotificationQuery
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object PlatformNotificationModel : PlatformNotificationContract.Model {
    override fun getPlatformNotifications(first: Int?, after: String?, studentId:String): Observable<PlatformNotificationQuery.Data> {
        // The query always requests 10 items. after is passed through unchanged as the paging
        // cursor, and the response is mapped to its data.
        return Rx2Apollo.from(
                ApolloClientManager.apolloClient.query(
                        PlatformNotificationQuery.builder()
                                .first(10)
                                .after(after)
                                .studentId(studentId)
                                .build()
                )
        ).map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }
}
