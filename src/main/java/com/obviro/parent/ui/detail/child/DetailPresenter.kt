/*
 * Drives the child feed detail screen: each call checks that a view is attached, subscribes to the
 * matching DetailModel observable, registers it through addSubscription and reports the outcome to
 * mRootView. Load failures become no-permission or no-internet states from a parsed GraphQL error
 * body.
 */
package com.obviro.parent.ui.detail.child

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obviro.library.base.ListResult
import com.obviro.library.bean.GraphErrorResponse
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class DetailPresenter(private var detailModel: DetailContract.Model) : BasePresenter<DetailContract.View>(), DetailContract.Presenter {

    override fun getFeedDetail(childId: String, id: String) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(detailModel.getFeedDetail(childId, id)
            .subscribe(
                {
                    // A null feed(), including the empty Data the model builds for a missing body,
                    // shows NO_DATA rather than an error.
                    when {
                        it != null && it.feed() != null -> {
                            mRootView?.loadFeedDetail(it)
                            mRootView?.onLoadResult(ListResult.NORMAL)
                        }
                        else -> {
                            mRootView?.onLoadResult(ListResult.NO_DATA)
                        }
                    }
                },
                {
                    Sentry.capture(it)
                    it.printStackTrace()
                    val errorResponse = try {
                        // The cause's message is read as a GraphQL error body; non-JSON text or a
                        // null message leaves errorResponse null, which ends in NO_INTERNET.
                        Gson().fromJson(it.cause?.message, GraphErrorResponse::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    // Only the first error's code counts: 30403 gives NO_PERMISSION, any other
                    // code or none gives NO_INTERNET.
                    val errorCode = errorResponse?.errors?.firstOrNull()?.extensions?.code
                    // 30403 marks a feed the user has no permission to view
                    if (errorCode != null && errorCode == 30403) {
                        mRootView?.onLoadResult(ListResult.NO_PERMISSION)
                    } else {
                        mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    }
                }
            ))
    }

    override fun deleteFeed(feedId: String) {
        checkViewAttached()
        // Success needs a non-empty deletedFeedId; null or empty reports false.
        addSubscription(detailModel.deleteFeed(feedId).subscribe({ result ->
            mRootView?.onDeleteResult(result.deleteFeed()?.deletedFeedId()?.isNotEmpty() ?: false)
        }, {
            mRootView?.onDeleteResult(false)
            it.printStackTrace()
            Sentry.capture(it)
        }))
    }

    override fun deleteCollectionFeed(feedId: String) {
        checkViewAttached()
        addSubscription(detailModel.deleteCollectionFeed(feedId).subscribe({
            mRootView?.onDeleteCollectionFeedResult(it)
        }, {
            it.printStackTrace()
            mRootView?.onDeleteCollectionFeedResult(false)
        }))
    }
}
