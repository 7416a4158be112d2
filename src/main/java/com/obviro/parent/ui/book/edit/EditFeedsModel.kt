/*
 * A singleton Model that forwards each call to the book-edit Retrofit service. It unwraps the
 * response's data field and applies the SchedulerUtils.ioToMain transformer, so callers only
 * subscribe.
 */
package com.obviro.parent.ui.book.edit

import com.obviro.library.bean.BookFeedItem
import com.obviro.library.bean.BookFeedList
import com.obviro.library.bean.BookMeta
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable
import java.util.ArrayList

object EditFeedsModel: EditFeedsContract.Model {
    override fun getAlbumInfo(studentId: String, termId: Int): Observable<BookMeta> {
        return RetrofitManager.getBookEditService().getBookMeta(studentId, termId)
            .map { it.data }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getFeeds(studentId: String, termId: Int, page: Int?, least: Int, feedId: Int?, type: String?): Observable<BookFeedList> {
        // feedId and type pass through unchanged, and the boolean argument here is fixed to true
        // for every request.
        return RetrofitManager.getBookEditService().getFeedList(studentId, termId, page, least, feedId, true, type)
            .map { it.data }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun saveSelected(studentId: String, feeds: ArrayList<BookFeedItem>): Observable<String> {
        // termId is not part of the save request; the Presenter uses it only to reload metadata
        // afterwards.
        return RetrofitManager.getBookEditService().saveFeedList(studentId, feeds)
            .map { it.data }
            .compose(SchedulerUtils.ioToMain())
    }
}
