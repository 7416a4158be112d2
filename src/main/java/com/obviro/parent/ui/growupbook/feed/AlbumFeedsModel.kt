/*
 * Runs the album feeds and terms GraphQL queries through ApolloClientManager's shared client. Each
 * call is wrapped as an RxJava 2 Observable, unwrapped to its Data and passed through
 * SchedulerUtils.ioToMain before the presenter subscribes.
 */
package com.obviro.parent.ui.growupbook.feed

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AlbumFeeds
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object AlbumFeedsModel : AlbumFeedsContract.Model {
	override fun getFeeds(
		first: Int?,
		after: String?,
		childId: String,
		feedId: String?,
		validTypes: ArrayList<FeedTypeEnum>,
		termId: String?,
		studentId: String?
	): Observable<AlbumFeeds.Data> {
		// Every argument goes into the query builder unchanged. The presenter always passes 10 for
		// first.
		return Rx2Apollo.from(
			ApolloClientManager.apolloClient.query(
				AlbumFeeds.builder()
					.first(first)
					.after(after)
					.childId(childId)
					.feedId(feedId)
					.validTypes(validTypes)
					.termId(termId)
					.studentId(studentId)
					.build()
			)
		)
			.map { it.data() }
			.compose(SchedulerUtils.ioToMain())
	}

	override fun getTermsInfo(): Observable<TermsQuery.Data> {
		// An empty TermsQuery.Data replaces a missing response body, so subscribers get a value
		// instead of a null.
		return Rx2Apollo.from(
			ApolloClientManager.apolloClient.query(
				TermsQuery.builder().build()
			)
		)
			.map { it.data() ?: TermsQuery.Data(null) }
			.compose(SchedulerUtils.ioToMain())
	}
}
