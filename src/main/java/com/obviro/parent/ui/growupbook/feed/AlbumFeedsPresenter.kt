/*
 * Turns feed and term requests into model subscriptions and sends the results to the attached
 * view. Every subscription goes through addSubscription. A feed refresh reports NO_DATA, or NORMAL
 * followed by setData, while load-more appends whatever arrives. Success and failure both end with
 * dismissLoading, which resets the activity's refresh and auto-load state.
 */
package com.obviro.parent.ui.growupbook.feed

import com.obviro.library.api.AlbumFeeds
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class AlbumFeedsPresenter(private var model: AlbumFeedsContract.Model) :
	BasePresenter<AlbumFeedsContract.View>(),
	AlbumFeedsContract.Presenter {
	override fun getFeeds(
		feedId: String?,
		afterId: String?, isRefresh: Boolean,
		validTypes: ArrayList<FeedTypeEnum>,
		childId: String,
		termId: String?,
		studentId: String?
	) {
		checkViewAttached()
		// Pages hold 10 feeds; afterId is null on refresh, or the last loaded cursor on load-more.
		val disposable = model.getFeeds(10, afterId,childId,feedId,validTypes,termId,studentId).subscribe({ data ->
			val albumFeeds = ArrayList<AlbumFeeds.Edge>()
			data?.albumFeedsV1()?.edges()?.forEach { edge ->
				albumFeeds.add(edge)
			}
			// A missing page info counts as no next page, which stops auto-load in the activity.
			var hasNextPage  = data?.albumFeedsV1()?.pageInfo()?.hasNextPage()?: false
			if (isRefresh) {
				if(data == null){
					mRootView?.onLoadFinish(ListResult.NO_INTERNET)
				}else{
					if(albumFeeds.size==0){
						mRootView?.onLoadFinish(ListResult.NO_DATA)
					}else{
						mRootView?.onLoadFinish(ListResult.NORMAL)
						mRootView?.setData(albumFeeds,hasNextPage)
					}
				}
			} else {
				// Load-more skips the empty-state check and appends even an empty page, so that
				// hasMore still updates.
				mRootView?.addItemsOnFoot(albumFeeds,hasNextPage)
			}
			mRootView?.dismissLoading()
		}, { e ->
			Sentry.capture(e)
			mRootView?.onLoadFinish(ListResult.NO_INTERNET)
			mRootView?.dismissLoading()
			e.printStackTrace()
		})
		addSubscription(disposable)
	}

	override fun getTermsInfo() {
		checkViewAttached()
		val disposable = model.getTermsInfo().subscribe({
			// Terms are passed on only when the response contains a term list; otherwise the view
			// keeps its current terms.
			if (it?.terms() != null) {
				val termList = ArrayList<TermsQuery.Term>()
				it.terms()?.forEach { term ->
					termList.add(term)
				}
				mRootView?.setTermsInfo(termList)
			}
		}, { e ->
			e.printStackTrace()
			Sentry.capture(e)
		})
		addSubscription(disposable)
	}


}
