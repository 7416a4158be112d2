/*
 * Fetches a teacher's habit-clock data through Apollo GraphQL queries and returns each result as
 * an RxJava Observable composed with SchedulerUtils.ioToMain(). Every call builds a new query and
 * sends it through the shared ApolloClientManager.apolloClient, so this class holds no state of
 * its own. The two paged feed methods turn the generated response types into
 * Connection<GuardianHabitEdge> with the same conversion code. They differ only in the query they
 * send and the fragment path they read.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.ClazzHabitFeedQuery
import com.obviro.library.api.HabitClockListQuery
import com.obviro.library.api.MyHabitFeedQuery
import com.obviro.library.api.TeacherHabitFeedQuery
import com.obviro.library.api.fragment.DetailHabitFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Connection
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.bean.GuardianHabitEdge
import io.reactivex.Observable

class TeacherHabitModel : HabitClockContract.Model {
    override fun queryHabitDetail(id: String, childId: String): Observable<TeacherHabitFeedQuery.Data> {
        val query = TeacherHabitFeedQuery.builder().id(id).childId(childId).build()
        // A null data() is replaced by an empty Data(null) because RxJava 2 cannot emit null, so
        // subscribers always get one value.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query)).map { it.data() ?: TeacherHabitFeedQuery.Data(null) }.compose(SchedulerUtils.ioToMain())

    }

    override fun queryMyGuardianClock(id: String, clazzId: String, childId: String, count: Int, after: String?): Observable<Connection<GuardianHabitEdge>> {
        // The first(count) and after(after) arguments page through the feed. Passing the cursor of
        // the last edge from an earlier Connection as after fetches the next count items.
        val query = MyHabitFeedQuery.builder().id(id).childId(childId).first(count).after(after).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response ->
                    // Yields an empty connection when the feed is missing or the response carries errors
                    response.data()?.feed()?.metadata()?.fragments()?.myHabitFeedFragment()?.myFinishedFeeds()?.let { connection ->
                        if (!response.hasErrors()) {
                            val guardianHabitEdges = ArrayList<GuardianHabitEdge>()
                            connection.edges()?.forEach { edge ->
                                val edgeNode = edge.node()
                                val likeList = ArrayList<Like>()
                                edgeNode?.likeList()?.forEach {
                                    likeList.add(Like(it.id(), it.creatorName(), it.creatorId(), it.id()))
                                }
                                // An edge whose node is null still produces a GuardianHabitEdge,
                                // with a null Node. For example, three server edges with one null
                                // node give three edges, so the cursors stay in step with the
                                // server's list.
                                guardianHabitEdges.add(GuardianHabitEdge(edge.cursor(), edgeNode?.let {
                                    // The feed type and visibility are fixed constants here, not
                                    // read from the response. Only the id, the like data and the
                                    // metadata come from the node.
                                    GuardianHabitEdge.Node(it.id(), FeedTypeEnum.GUARDIAN_HABIT_CLOCK,
                                            FeedVisibleTypeEnum.ALL_CURRENT_CHILDREN,
                                            PersonalLike(it.personalLike().isLiked(),
                                                    it.personalLike().likeId()),
                                            likeList,
                                            it.metadata())
                                }))
                            }
                            // The server's hasNextPage is copied so the caller can tell whether
                            // another page exists.
                            return@map Connection(Connection.PageInfo(connection.pageInfo().hasNextPage()), guardianHabitEdges)
                        }
                    }
                    // This fallback reports hasNextPage as false, so the caller stops paging after
                    // an errored or empty response instead of asking again.
                    Connection(Connection.PageInfo(false), ArrayList<GuardianHabitEdge>())
                }.compose(SchedulerUtils.ioToMain())
    }

    override fun queryClazzGuardianClock(id: String, clazzId: String, childId: String, count: Int, after: String?): Observable<Connection<GuardianHabitEdge>> {
        // This method pages like queryMyGuardianClock, but it reads otherStudentsFinishedFeeds
        // from the class feed fragment.
        val query = ClazzHabitFeedQuery.builder().id(id).childId(childId).first(count).after(after).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response ->
                    // Yields an empty connection when the feed is missing or the response carries errors
                    response.data()?.feed()?.metadata()?.fragments()?.clazzHabitFeedFragment()?.otherStudentsFinishedFeeds()?.let { connection ->
                        if (!response.hasErrors()) {
                            val guardianHabitEdges = ArrayList<GuardianHabitEdge>()
                            connection.edges()?.forEach { edge ->
                                val edgeNode = edge.node()
                                val likeList = ArrayList<Like>()
                                edgeNode?.likeList()?.forEach {
                                    likeList.add(Like(it.id(), it.creatorName(), it.creatorId(), it.id()))
                                }
                                // Null nodes are kept as edges with a null Node, as in
                                // queryMyGuardianClock, so cursor positions match the server's
                                // list.
                                guardianHabitEdges.add(GuardianHabitEdge(edge.cursor(), edgeNode?.let {
                                    GuardianHabitEdge.Node(it.id(), FeedTypeEnum.GUARDIAN_HABIT_CLOCK,
                                            FeedVisibleTypeEnum.ALL_CURRENT_CHILDREN,
                                            PersonalLike(it.personalLike().isLiked(),
                                                    it.personalLike().likeId()),
                                            likeList,
                                            it.metadata())
                                }))
                            }
                            return@map Connection(Connection.PageInfo(connection.pageInfo().hasNextPage()), guardianHabitEdges)
                        }
                    }
                    Connection(Connection.PageInfo(false), ArrayList<GuardianHabitEdge>())
                }.compose(SchedulerUtils.ioToMain())
    }

    override fun queryUnfinishedHabits(clazzId: String, childId: String, cachePolicy: HttpCachePolicy.Policy): Observable<ArrayList<DetailHabitFeedFragment>> {
        val habitClockListQuery = HabitClockListQuery.builder().clazzId(clazzId).childId(childId).build()
        // The caller's cachePolicy is set on this query only, so each caller chooses whether the
        // list is served from the HTTP cache or fetched from the network.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(habitClockListQuery).httpCachePolicy(cachePolicy))
                .map {
                    val habitClockList = ArrayList<DetailHabitFeedFragment>()
                    // A feed whose metadata or detail fragment is null is skipped without notice,
                    // so the list can be shorter than habitClockFeeds. A null data() or feed list
                    // gives an empty list rather than an error.
                    it.data()?.habitClockFeeds()?.forEach { item ->
                        item.metadata()?.fragments()?.detailHabitFeedFragment()?.let { habitClockList.add(it) }
                    }
                    habitClockList
                }
                .compose(SchedulerUtils.ioToMain())
    }
}
