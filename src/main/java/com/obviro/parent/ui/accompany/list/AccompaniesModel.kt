/*
 * Supplies the accompany list screen with data from two backends: the shared Apollo GraphQL client
 * for the finished count, the themes and the pages of accompanies, and the Retrofit splash service
 * for the banner. Each method builds its request, wraps it in an Observable and applies
 * SchedulerUtils.ioToMain(). The caller gets no result until it subscribes, and nothing is cached
 * between calls.
 */
package com.obviro.parent.ui.accompany.list

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AccompaniesQuery
import com.obviro.library.api.AccompaniyFinishedCountQuery
import com.obviro.library.api.AccompanyThemesQuery
import com.obviro.library.bean.Banner
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

class AccompaniesModel : AccompaniesContract.Model {

    override fun queryFinishedCount(childId: String, themeId: String): Observable<Int> {

        // first(0) asks for no items; only the finishedCount field of the response is read.
        val finishedCountQuery =
            AccompaniyFinishedCountQuery.builder()
                .childId(childId)
                .themeId(themeId)
                .first(0)
                .build()

        // A missing data object or finishedCount field becomes 0, so the stream emits a number
        // instead of failing on a null map result.
        return Rx2Apollo.from(
            ApolloClientManager.getApolloClient()
                .query(finishedCountQuery)
        )
            .map { t: com.apollographql.apollo.api.Response<AccompaniyFinishedCountQuery.Data> ->
                t.data()?.companionsByTheme()?.finishedCount() ?: 0
            }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun queryTopics(): Observable<ArrayList<AccompanyThemesQuery.CompanionTheme>> {
        return Rx2Apollo.from(
            ApolloClientManager.getApolloClient()
                .query(
                    AccompanyThemesQuery.builder().build()
                )
        ).map { res: com.apollographql.apollo.api.Response<AccompanyThemesQuery.Data> ->
            val list = ArrayList<AccompanyThemesQuery.CompanionTheme>()

            // If data or companionThemes is null, the empty list is emitted, so the view gets no
            // themes rather than an error.
            res.data()?.companionThemes()?.let { ct ->
                for (o in ct) {
                    list.add(o)
                }
                return@map list
            }

            return@map list

        }.compose(SchedulerUtils.ioToMain())
    }

    override fun queryBanner(location: Int): Observable<Banner> {

        // Only the first banner is emitted. A null data list or an empty one makes this map throw,
        // so the subscriber's error path handles the case of no banner.
        return RetrofitManager.getSplashService().getBanners(location)
            .compose(SchedulerUtils.ioToMain())
            .map { t->t.data?.get(0) }
    }

    override fun queryAccompanies(
        topicId: String,
        childId: String,
        startCursor: String?,
        count: Int
    ): Observable<AccompaniesQuery.Data> {
        val builder = AccompaniesQuery.builder()
            .themeId(topicId)
            .childId(childId)

        // A null startCursor asks for the first page; otherwise up to count items after that
        // cursor are requested.
        val query = builder.after(startCursor).first(count).build()

        return Rx2Apollo.from(
            ApolloClientManager.getApolloClient()
                .query(query)
        ).compose(SchedulerUtils.ioToMain())
            .map { t -> t.data() }
    }
}
