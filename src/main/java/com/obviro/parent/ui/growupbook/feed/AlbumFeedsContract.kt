/*
 * Declares how the album feeds screen, its presenter and its data source talk to each other. The
 * activity calls the Presenter, the Presenter calls the Model, and results come back through the
 * View callbacks.
 */
package com.obviro.parent.ui.growupbook.feed

import com.obviro.library.api.AlbumFeeds
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface AlbumFeedsContract {

	interface Presenter : IPresenter<View> {
		fun getFeeds(
			feedId: String?,
			afterId: String?,
			isRefresh: Boolean,
			validTypes: ArrayList<FeedTypeEnum>,
			childId: String,
			termId: String?,
			studentId: String?
		)

		fun getTermsInfo()
	}

	interface View : IBaseView, IListPage<AlbumFeeds.Edge> {
		fun setTermsInfo(terms: ArrayList<TermsQuery.Term>)
	}

	interface Model {
		/**
		 * The Model takes the page size as first and the paging cursor as after; the presenter
		 * maps its afterId onto after.
		 */
		fun getFeeds(
			first: Int?,
			after: String?,
			childId: String,
			feedId: String?,
			validTypes: ArrayList<FeedTypeEnum>,
			termId: String?,
			studentId: String?
		): Observable<AlbumFeeds.Data>

		fun getTermsInfo(): Observable<TermsQuery.Data>
	}
}
