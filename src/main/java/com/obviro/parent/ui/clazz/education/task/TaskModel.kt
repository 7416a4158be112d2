/*
 * Fetches a single feed item and pages of guardian task feeds over GraphQL with the shared Apollo
 * client, turning each call into an RxJava 2 Observable through Rx2Apollo. Both queries map the
 * raw response into the types the contract exposes and then apply the shared
 * SchedulerUtils.ioToMain() transformer, so callers subscribe without picking schedulers. getWorks
 * flattens the generated GraphQL types into Connection, GuardianTaskEdge, Like and PersonalLike
 * beans.
 */
package com.obviro.parent.ui.clazz.education.task

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.GuardianTaskFeeds
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.Connection
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.bean.GuardianTaskEdge

import io.reactivex.Observable

object TaskModel : TaskContract.Model {

    override fun getTask(childId: String, taskId: String): Observable<FeedQuery.Data?> {
        val query: FeedQuery = FeedQuery.builder().id(taskId).childId(childId).build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response -> response.data() ?: FeedQuery.Data(null) }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getWorks(first: Int?, after: String?, last: Int?, before: String?, teacherTaskFeedId: String): Observable<Connection<GuardianTaskEdge>?> {
        // Builds the paging query from the cursor bounds and a page size of 10 for the given
        // teacher task feed.
        val query: GuardianTaskFeeds = GuardianTaskFeeds.builder()
                .after(after)
                .before(before)
                .first(10)
                .teacherTaskFeedId(teacherTaskFeedId)
                .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response ->
                    var results: Connection<GuardianTaskEdge>? = null
                    val graphData: GuardianTaskFeeds.Data? = response.data()

                    // results stays null when there is no guardianTaskFeeds payload or when the
                    // response carries GraphQL errors.
                    graphData?.guardianTaskFeeds()?.let {
                        if (!response.hasErrors()) {
                            val edges = arrayListOf<GuardianTaskEdge>()
                            // Every edge is kept with its cursor, even when its node is missing,
                            // in which case the edge holds a null node.
                            it.edges()?.forEach {

                                val likeList = arrayListOf<Like>()

                                // Liked-by entries are copied from the node's likeList; a node
                                // without one gets an empty list.
                                it.node()?.likeList()?.forEach {
                                    likeList.add(Like(
                                            id = it.id(),
                                            creatorName = it.creatorName(),
                                            creatorId = it.creatorId(),
                                            teacherId = it.id()))
                                }

                                val node: GuardianTaskEdge.Node? = it.node()?.let {
                                    GuardianTaskEdge.Node(
                                            id = it.id(),
                                            type = it.type() ?: FeedTypeEnum.`$UNKNOWN`,
                                            visibleType = it.visibleType(),
                                            like = PersonalLike(isLiked = it.personalLike().isLiked, likeId = it.personalLike().likeId()),
                                            likedList = likeList,
                                            metaData = it.metadata())
                                }
                                edges.add(GuardianTaskEdge(it.cursor(), node))
                            }
                            // Only hasNextPage is carried over from the page info.
                            val pageInfo = Connection.PageInfo(hasNextPage = it.pageInfo().hasNextPage())

                            results = Connection(pageInfo, edges)
                        }
                    }
                    results
                }
                .compose(SchedulerUtils.ioToMain())
    }
}
