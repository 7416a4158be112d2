/*
 * Declares the three roles of the feed-editing screen. The Model returns Rx Observables for book
 * metadata, paged feed lists and saving a selection. The View drives the Presenter with student
 * and term ids. The View is itself a list page of BookFeedItem, and the Presenter calls it back
 * with metadata, prepended items and save outcomes.
 */
package com.obviro.parent.ui.book.edit

import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.BookFeedItem
import com.obviro.library.bean.BookFeedList
import com.obviro.library.bean.BookMeta
import io.reactivex.Observable
import java.util.ArrayList

interface EditFeedsContract {

    interface View : IBaseView, IListPage<BookFeedItem> {

        fun addItemsOnHead(data: ArrayList<BookFeedItem>, hasMore: Boolean)

        /**
         * fromCalculate is handed back unchanged from Presenter.saveSelected; result is true only
         * for a successful save with a non-empty reply.
         */
        fun onSaveFinished(fromCalculate: Boolean, result: Boolean)

        fun setBookMeta(bookMeta: BookMeta?)

    }

    interface Presenter : IPresenter<View> {

        fun getAlbumInfo(studentId: String, termId: Int)

        fun loadEarlyFeeds(studentId: String, termId: Int, page: Int?, least: Int, subjectId: Int)

        fun loadLaterFeeds(studentId: String, termId: Int, least: Int, subjectId: Int, feedId: Int?, type: String?)

        fun saveSelected(fromCalculate: Boolean, studentId: String, termId: Int, feeds: ArrayList<BookFeedItem>)

    }

    interface Model {

        fun getAlbumInfo(studentId: String, termId: Int): Observable<BookMeta>

        fun getFeeds(studentId: String, termId: Int, page: Int?, least: Int, feedId: Int?, type: String?): Observable<BookFeedList>

        fun saveSelected(studentId: String, feeds: ArrayList<BookFeedItem>): Observable<String>

    }

}
