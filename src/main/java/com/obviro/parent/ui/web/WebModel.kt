/*
 * Builds Apollo GraphQL mutations and queries for album purchase, collection purchase, class-feed
 * sharing, WeChat share info and album lookup, each returned as an Rx Observable. Every method
 * builds its operation, wraps the Apollo call with Rx2Apollo, maps the Response to the part the
 * caller needs, then applies SchedulerUtils.ioToMain. The singleton keeps no state of its own; all
 * calls share ApolloClientManager.apolloClient.
 */
package com.obviro.parent.ui.web

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AlbumQuery
import com.obviro.library.api.AlbumShareQuery
import com.obviro.library.api.CreateAlbumShareMutation
import com.obviro.library.api.PurchaseAlbumCollectionMutation
import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.api.fragment.AlbumShareFragment
import com.obviro.library.api.type.CreateAlbumShareInput
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.PurchaseAlbumCollectionInput
import com.obviro.library.api.type.PurchaseAlbumInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 网络相册购买与分享相关Model
 */
object WebModel : WebContract.Model {
    /**
     * 提交网络相册购买
     */
    override fun requestBuy(termId: String, studentId: String, guardianId: String, albumVersion: String?): Observable<PurchaseAlbumMutation.Data?> {
        // The three ids are non-null by contract; albumVersion may be null and is handed to the
        // input builder as given.
        val mutation = PurchaseAlbumMutation.builder()
                .input(PurchaseAlbumInput.builder()
                        .termId(termId)
                        .studentId(studentId)
                        .guardianId(guardianId)
                        .albumVersion(albumVersion)
                        .build())
                .build()

        // Rx2Apollo turns the prepared call into an Observable, so the request is sent when the
        // Observable is subscribed, not when it is built.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
                .map(object : Function<Response<PurchaseAlbumMutation.Data>, PurchaseAlbumMutation.Data?> {
                    override fun apply(resp: Response<PurchaseAlbumMutation.Data>): PurchaseAlbumMutation.Data? {
                        // Passes the whole Data on; picking out the purchaseAlbum field for the
                        // view is left to the caller.
                        return resp.data()
                    }
                })
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 提交网络相册合集购买
     */
    override fun requestBuyCollection(studentId: String, guardianId: String): Observable<PurchaseAlbumCollectionMutation.Data?> {
        // The collection input carries only the student and guardian ids; unlike requestBuy there
        // is no term or album version.
        val mutation = PurchaseAlbumCollectionMutation.builder()
                .input(PurchaseAlbumCollectionInput.builder()
                        .studentId(studentId)
                        .guardianId(guardianId)
                        .build())
                .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
                .map(object : Function<Response<PurchaseAlbumCollectionMutation.Data>, PurchaseAlbumCollectionMutation.Data?> {
                    override fun apply(resp: Response<PurchaseAlbumCollectionMutation.Data>): PurchaseAlbumCollectionMutation.Data? {
                        return resp.data()
                    }
                })
                .compose(SchedulerUtils.ioToMain())
    }

    override fun createClazzShare(studentId: String, childId: String, termId:String): Observable<Boolean> {
        // Visibility is fixed to ALL_CHILDREN, so callers cannot choose who sees the created feed.
        val mutation = CreateAlbumShareMutation.builder()
            .input(CreateAlbumShareInput.builder()
                .studentId(studentId)
                .childId(childId)
                .termId(termId)
                .visibleType(FeedVisibleTypeEnum.ALL_CHILDREN)
                .build()
            )
            .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map(object : Function<Response<CreateAlbumShareMutation.Data>,Boolean> {
                override fun apply(resp: Response<CreateAlbumShareMutation.Data>): Boolean {
                    // Reduces the response to a flag: true only when data, createAlbumShare and
                    // feed are all non-null; a response whose createAlbumShare is null gives false
                    // instead of failing.
                    return resp.data()?.createAlbumShare()?.feed() != null
                }
            })
            .compose(SchedulerUtils.ioToMain())

    }

    override fun createWeChatShare(childId: String, termId: String, studentId: String?): Observable<AlbumShareFragment?> {
        // studentId may be null here while childId and termId are required, as the contract's
        // signature states.
        val query = AlbumShareQuery.builder()
            .childId(childId)
            .termId(termId)
            .studentId(studentId)
            .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map(object : Function<Response<AlbumShareQuery.Data>, AlbumShareFragment?> {
                override fun apply(resp: Response<AlbumShareQuery.Data>): AlbumShareFragment? {
                    // Walks album, sharingInfo and fragments down to albumShareFragment; a null at
                    // any step makes the whole result null.
                    return resp.data()?.album()?.sharingInfo()?.fragments()?.albumShareFragment()
                }
            })
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 查询网络相册信息
     */
    override fun requestAlbum(studentId: String, childId: String): Observable<AlbumQuery.Data?> {
        // The album is looked up by student and child only; no term id is sent, unlike the share
        // calls.
        val queryBuilder = AlbumQuery.builder()
                .studentId(studentId)
                .childId(childId)
                .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(queryBuilder))
                .map(object : Function<Response<AlbumQuery.Data>, AlbumQuery.Data?> {
                    override fun apply(resp: Response<AlbumQuery.Data>): AlbumQuery.Data? {
                        return resp.data()
                    }
                })
                .compose(SchedulerUtils.ioToMain())
    }

}
