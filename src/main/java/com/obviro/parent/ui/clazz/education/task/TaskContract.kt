/*
 * Declares the view, presenter and model roles for a screen that shows one task feed item and a
 * paged list of guardian task entries under it. The presenter takes ids from the view, asks the
 * model for Rx observables, and pushes results back through setTask and the list-page callbacks.
 */
package com.obviro.parent.ui.clazz.education.task

import com.obviro.library.api.FeedQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Connection
import com.obviro.parent.bean.GuardianTaskEdge

import io.reactivex.Observable

interface TaskContract {

    interface View : IBaseView, IListPage<GuardianTaskEdge> {
        fun setTask(task: FeedQuery.Data)
    }

    interface Presenter : IPresenter<View> {
        fun requestTask(taskId: String, childId: String)
        fun requestWorks(teacherTaskFeedId: String)
        /**
         * afterId is passed to the model as the after cursor of the next page.
         */
        fun requestMoreWorks(teacherTaskFeedId: String, afterId: String?, originSize: Int)
    }

    interface Model {
        fun getTask(childId: String, taskId: String): Observable<FeedQuery.Data?>
        fun getWorks(first: Int?, after: String?, last: Int?, before: String?, teacherTaskFeedId: String): Observable<Connection<GuardianTaskEdge>?>
    }
}
