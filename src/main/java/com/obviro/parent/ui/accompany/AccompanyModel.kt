/*
 * Builds Apollo GraphQL queries for a class's finished companion feeds and for one companion's
 * detail. Each query is wrapped in an Rx2 Observable, and the io-to-main transformer is applied to
 * both streams.
 */
package com.obviro.parent.ui.accompany

import com.obviro.library.api.ClazzCompanionFeedsQuery
import com.obviro.library.api.CompanionDetailQuery
import com.obviro.library.bean.Connection
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.bean.ClazzFeedEdge
import com.obviro.parent.bean.DateTransfer

import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Observable

class AccompanyModel : AccompanyContract.Model {
    override fun getClazzFinishedCompanionFeeds(
        clazzId: String,
        companionId: String,
        childId: String,
        firstCursor: String?,
        count: Int
    ): Observable<Connection<ClazzFeedEdge>> {
        // firstCursor may be null and is sent as the query's start; the three ids and count go
        // into the query unchanged.
        val query = ClazzCompanionFeedsQuery.builder()
            .clazzId(clazzId)
            .childId(childId)
            .start(firstCursor)
            .companionId(companionId)
            .count(count)
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .compose(SchedulerUtils.ioToMain())
            .map {
                // A response with no data or no edges yields an empty list rather than an error.
                val feeds = arrayListOf<ClazzFeedEdge>()
                val clazzFeeds = it.data()?.clazzFinishedCompanions()
                val clazzEdges = clazzFeeds?.edges()
                clazzEdges?.forEach { edge ->
                    feeds.add(
                        DateTransfer.transFeedNodeEdge(
                            edge.node()?.fragments()?.feedNodeFragment(),
                            edge.cursor(),
                            null
                        )
                    )
                }
                // A missing pageInfo or hasNextPage counts as no further page: for example, null
                // data gives Connection(PageInfo(false), []).
                val pageInfo = clazzFeeds?.pageInfo()?.hasNextPage() ?: false
                val pageInfoBean = Connection.PageInfo(pageInfo)
                Connection(pageInfoBean, feeds)
            }
    }

    override fun getCompanionDetail(
        clazzId: String,
        companionId: String,
        childId: String
    ): Observable<CompanionDetailQuery.Data> {
        val query = CompanionDetailQuery.builder().id(companionId).childId(childId).clazzId(clazzId).build()
        // The companion, child and class ids are set on the query, and the response's data() is
        // emitted unchanged.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query)).map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

}
