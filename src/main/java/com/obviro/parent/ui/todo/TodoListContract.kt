/*
 * Defines the model, view and presenter roles for a paged list of backlog items. The presenter
 * asks the model for Apollo responses as Observables, then pushes edges, single refreshed items
 * and a total count into the view.
 */
package com.obviro.parent.ui.todo

import com.obviro.library.api.BackLogQuery
import com.obviro.library.api.BacklogsQuery
import com.obviro.library.api.ConfimBacklogMutation
import com.obviro.library.api.fragment.BacklogFragment
import com.obviro.library.api.type.BacklogTypeEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface TodoListContract {
    interface Model {
        /**
         * lastId is the cursor of the last loaded edge, and null requests the first page.
         */
        fun getTodoEvents(clazzId: String, childId: String, limit: Int, lastId: String?, validTypes: ArrayList<BacklogTypeEnum>): Observable<com.apollographql.apollo.api.Response<BacklogsQuery.Data>>
        fun getTodoEvent(id: String): Observable<com.apollographql.apollo.api.Response<BackLogQuery.Data>>
        fun confirmBacklog(id: String): Observable<com.apollographql.apollo.api.Response<ConfimBacklogMutation.Data>>
    }
    interface View: IBaseView, IListPage<BacklogsQuery.Edge> {
        /**
         * Replaces the item at position with freshly fetched data, and the presenter calls it only
         * when the fetched fragment is non-null.
         */
        fun setTodoEvent(todo: BacklogFragment, position: Int)
        fun setTodoCount(count: Int)
    }
    interface Presenter: IPresenter<View> {
        fun getTodoEvents(clazzId: String, childId: String, limit: Int, originSize: Int, validTypes: ArrayList<BacklogTypeEnum>)
        fun getMoreEvents(clazzId: String, childId: String, limit: Int, lastId: String, validTypes: ArrayList<BacklogTypeEnum>)
        fun getTodoEvent(id: String, position: Int)
        fun confirmBacklog(id: String)
    }
}
