/*
 * Loads a paged feed list in both directions around a starting page, and saves a selection of
 * feeds. The first loadLaterFeeds sets the anchor page. After that, loadEarlyFeeds walks backwards
 * through mFirstPage and loadLaterFeeds walks forwards through mLastPage. Every subscription is
 * registered with addSubscription, and each handler reports back through the nullable mRootView.
 */
package com.obviro.parent.ui.book.edit

import com.obviro.library.base.ListResult
import com.obviro.library.bean.BookFeedItem
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry
import java.util.ArrayList

class EditFeedsPresenter(private val mModel: EditFeedsContract.Model): BasePresenter<EditFeedsContract.View>(),
    EditFeedsContract.Presenter {

    /**
     * The total from the latest forward response, read as the number of pages.
     */
    private var mPageCount: Int = 0
    /**
     * Stays null until a forward load succeeds; after that it is the page just before the earliest
     * one loaded.
     */
    private var mFirstPage: Int? = null
    /**
     * The next page to request going forward.
     */
    private var mLastPage: Int? = null

    override fun getAlbumInfo(studentId: String, termId: Int) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = mModel.getAlbumInfo(studentId, termId)
            .subscribe({
                mRootView?.dismissLoading()
                mRootView?.setBookMeta(it)
            }, {
                mRootView?.dismissLoading()
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun loadEarlyFeeds(studentId: String, termId: Int, page: Int?, least: Int, subjectId: Int) {
        checkViewAttached()
        // Stops at page 0. For example, a first response of page 3 sets this to 2, so early loads
        // fetch page 2 and then page 1, and later calls return here.
        if (mFirstPage != null && mFirstPage!! <= 0) {
            mRootView?.onLoadMore(false)
            return
        }
        val disposable =
            mModel.getFeeds(studentId, termId, mFirstPage, least, null, null)
                .subscribe({
                    mRootView?.onLoadMore(false)
                    if (it != null) {
                        mFirstPage = (it.page) - 1
                        mRootView?.addItemsOnHead(it.list, false)
                    }
                }, {
                    mRootView?.onLoadMore(false)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun loadLaterFeeds(studentId: String, termId: Int, least: Int, subjectId: Int, feedId: Int?, type: String?) {
        checkViewAttached()
        if (mLastPage != null && mLastPage!! > mPageCount) {
            mRootView?.onLoadMore(false)
            return
        }
        // The loading indicator is shown only when the request names a feedId.
        if (feedId != null)
            mRootView?.showLoading()
        val disposable =
            mModel.getFeeds(studentId, termId, mLastPage, least, feedId, type)
                .subscribe({
                    mRootView?.onLoadMore(false)
                    if (it != null) {
                        // With page 4 of total 5, hasMore is true and mLastPage becomes 5. With
                        // page 5, hasMore is false and mLastPage becomes 6, which fails the check
                        // above.
                        val hasMore: Boolean = (it.page) < it.total
                        mPageCount = it.total
                        mLastPage = it.page + 1

                        // The first success fills the list and sets the backward anchor; later
                        // successes append at the foot.
                        if (mFirstPage == null) {
                            mFirstPage = (it.page - 1)
                            mRootView?.setData(it.list, hasMore)
                            mRootView?.onLoadFinish(ListResult.NORMAL)
                        } else {
                            mRootView?.addItemsOnFoot(it.list, hasMore)
                        }
                    }
                    mRootView?.dismissLoading()
                }, {
                    mRootView?.onLoadMore(false)
                    // Only a failure before any successful load sets the NO_INTERNET state;
                    // otherwise it just ends load-more.
                    if (mFirstPage == null)
                        mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                    Sentry.capture(it)
                    it.printStackTrace()
                    mRootView?.dismissLoading()
                })
        addSubscription(disposable)
    }

    override fun saveSelected(fromCalculate: Boolean, studentId: String, termId: Int, feeds: ArrayList<BookFeedItem>) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable =
            mModel.saveSelected(studentId, feeds)
                .subscribe({
                    // After saving, the book metadata is fetched again, so the View gets a fresh
                    // setBookMeta.
                    getAlbumInfo(studentId, termId)
                    mRootView?.dismissLoading()
                    mRootView?.onSaveFinished(fromCalculate, it != null && it.isNotEmpty())
                }, {
                    mRootView?.dismissLoading()
                    mRootView?.onSaveFinished(fromCalculate, false)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }
}
