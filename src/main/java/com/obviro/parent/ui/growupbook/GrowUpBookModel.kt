/*
 * Fetches the data behind the grow-up book screens from two back ends: REST calls made through
 * RetrofitManager, and GraphQL queries and mutations sent with the Apollo client held by
 * ApolloClientManager. Each method builds its request from the ids it is given, wraps the call in
 * an RxJava 2 Observable, maps the reply down to what the caller needs and applies
 * SchedulerUtils.ioToMain() as its last step. The model holds no fields of its own, so calls share
 * only the two managers and need no set order.
 */
package com.obviro.parent.ui.growupbook

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AlbumBannerQuery
import com.obviro.library.api.AlbumIntroQuery
import com.obviro.library.api.AlbumOrderQuery
import com.obviro.library.api.AlbumQuery
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.api.TermRecordActivitiesQuery
import com.obviro.library.api.TermRecordActivityClosePopMutation
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.model.AlbumItem
import com.obviro.library.api.type.PurchaseAlbumInput
import com.obviro.library.api.type.TermRecordActivityClosePopInput
import com.obviro.library.bean.AlbumCard
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RestResponse
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

import java.util.ArrayList

/**
 * A single instance serves every caller typed against GrowUpBookContract.Model, and each override
 * keeps the contract's signature.
 */
object GrowUpBookModel : GrowUpBookContract.Model {

    /**
     * Hands on the whole RestResponse rather than its payload, so unwrapping the card list is left
     * to the subscriber.
     */
    override fun getAlbumCards(studentId: String, termId: String):
            Observable<RestResponse<java.util.ArrayList<AlbumCard>>> =
            RetrofitManager.getAnalysisApiStore().getAlbumCard(studentId, termId)
                    .compose(SchedulerUtils.ioToMain())

    /**
     * Reports a banner click for the student under the given category to the same analysis store
     * that getAlbumCards uses; the Boolean reply stays inside its RestResponse.
     */
    override fun trackAnalysisBannerClick(studentId: String, category: String):
            Observable<RestResponse<Boolean>> =
            RetrofitManager.getAnalysisApiStore().trackReport(studentId, category)
                    .compose(SchedulerUtils.ioToMain())


    override fun getAlbumBanner(studentId: String): Observable<AlbumBannerQuery.Data> {
        // The student id is the only variable set on this query.
        val query = AlbumBannerQuery.builder().studentId(studentId).build()

        // RxJava 2 rejects null values, so a response whose data() is null reaches the subscriber
        // as onError instead of as an empty item. The same holds for every Apollo call below but
        // getTermsInfo, which hands such a response on as a Data without terms.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getTermsInfo(): Observable<TermsQuery.Data> {

        // Subscribers still have to null-check the terms of the Data they receive, since the
        // fallback object is built with null.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(TermsQuery.builder().build()))
                .map { response -> response.data() ?: TermsQuery.Data(null) }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends both the student id and the child id as variables of one AlbumQuery.
     */
    override fun requestAlbum(studentId: String, childId: String): Observable<AlbumQuery.Data?> {
        val query = AlbumQuery.builder()
                .studentId(studentId)
                .childId(childId)
                .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike the other REST calls, this one unwraps its reply here: response.albums is copied into
     * a new java.util.ArrayList, so the list handed on matches the declared type and is a separate
     * object from the response.
     */
    override fun requestAlbums(studentId: String): Observable<ArrayList<AlbumItem>> =
            RetrofitManager.getApiCommonService()
                    .getAlbums(studentId)
                    .map { response -> ArrayList(response.albums) }
                    .compose(SchedulerUtils.ioToMain())


    /**
     * The class id and the student id are both sent as variables of the intro query.
     */
    override fun requestAlbumIntro(clazzId: String, studentId: String): Observable<AlbumIntroQuery.Data> {
        val query = AlbumIntroQuery.builder()
                .clazzId(clazzId)
                .studentId(studentId)
                .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Asks for the student's album order with the student id as the only variable.
     */
    override fun requestAlbumOrder(studentId: String): Observable<AlbumOrderQuery.Data> {
        val query = AlbumOrderQuery.builder().studentId(studentId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The three ids go into one PurchaseAlbumInput that is the mutation's only argument, and it is
     * sent with mutate rather than query so Apollo treats it as a mutation.
     */
    override fun requestBuy(termId: String, studentId: String, guardianId: String): Observable<PurchaseAlbumMutation.Data?> {
        val mutation = PurchaseAlbumMutation.builder()
                .input(PurchaseAlbumInput.builder().termId(termId)
                        .studentId(studentId)
                        .guardianId(guardianId)
                        .build())
                .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * termId comes first in the parameter list, while studentId is set first on the builder;
     * builder setters can run in any order, so this has no effect on the query.
     */
    override fun requestTermActivity(termId: String, studentId: String): Observable<TermRecordActivitiesQuery.Data> {
        val query = TermRecordActivitiesQuery.builder().studentId(studentId).termId(termId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Callers pass the ids as (id, termId, studentId); all three end up in a single
     * TermRecordActivityClosePopInput, which is sent as a mutation.
     */
    override fun closeActivityPopWindow(id: String, termId: String, studentId: String): Observable<TermRecordActivityClosePopMutation.Data> {
        val mutation = TermRecordActivityClosePopMutation.builder()
                .input(TermRecordActivityClosePopInput.builder()
                        .termId(termId)
                        .studentId(studentId)
                        .id(id)
                        .build())
                .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * clazzId is sent as the query's id variable, with termId beside it.
     */
    override fun getClazzGraduationInfo(clazzId: String, termId: String): Observable<ClazzGraduationInfoQuery.Data> {
        val query = ClazzGraduationInfoQuery.builder().id(clazzId).termId(termId).build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

}
