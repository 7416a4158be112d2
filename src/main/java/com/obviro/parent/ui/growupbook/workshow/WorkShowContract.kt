/*
 * Declares the view, model and presenter roles for the work show list page. The presenter's
 * getWorkShow takes paging arguments and a refresh flag. The model returns query data as an
 * Observable. The view gets list pages through IListPage and the total through onTotalCount.
 */
package com.obviro.parent.ui.growupbook.workshow

import com.obviro.library.api.WorkShowQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface WorkShowContract {

    interface View : IBaseView,IListPage<WorkShowData>{
        fun onTotalCount(total:Int)
    }

    interface Model {
        fun getWorkShow(first:Int?, after: String?, feedId :String?,childId :String,termId :String?,studentId :String?): Observable<WorkShowQuery.Data>
    }

    interface Presenter : IPresenter<View> {
        fun getWorkShow(feedId :String?,afterId: String?,isRefresh: Boolean,childId :String,termId :String?,studentId :String?)
    }
}
