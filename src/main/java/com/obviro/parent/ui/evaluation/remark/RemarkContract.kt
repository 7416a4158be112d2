/*
 * Declares the three roles of the remark screen. The model returns query and mutation Data as
 * RxJava Observables, the presenter exposes one method per operation with no return value, and the
 * view receives each result through a callback. Each presenter method calls the model method with
 * the same name and ends in a matching view callback.
 */
package com.obviro.parent.ui.evaluation.remark

import com.obviro.bff.api.EvaluationsQuery
import com.obviro.library.api.CreateGuardianRemarkMutation
import com.obviro.library.api.DeleteGuardianRemarkMutation
import com.obviro.library.api.EvaluationRemarkFeedQuery
import com.obviro.library.api.UpdateGuardianRemarkMutation
import com.obviro.library.api.fragment.EvaluationRemarkFragment
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult

import io.reactivex.Observable

interface RemarkContract {
    interface View: IBaseView {
        /**
         * Called with the outcome of both createRemark and saveRemark, so the view cannot tell
         * from this call which of the two finished.
         */
        fun onEditFinished(result:Boolean)
        fun onDeleteFinished(result:Boolean)
        fun setData(remark: EvaluationRemarkFragment)
        /**
         * Reports a remark load as NORMAL or NO_INTERNET; the presenter calls setData right after
         * NORMAL.
         */
        fun onLoadFinished(result: ListResult)
        /**
         * Null signals that the request failed.
         */
        fun onEvaluations(result: EvaluationsQuery.Data?)
    }

    interface Model {
        fun getRemark(remarkId: String, studentId: String): Observable<EvaluationRemarkFeedQuery.Data>
        fun createRemark(remarkId: String, content: String): Observable<CreateGuardianRemarkMutation.Data>
        fun saveRemark(remarkId: String, content: String): Observable<UpdateGuardianRemarkMutation.Data>
        fun deleteRemark(remarkId: String): Observable<DeleteGuardianRemarkMutation.Data>
        fun getEvaluations(clazzId: String, childId: String, studentId: String): Observable<EvaluationsQuery.Data>
    }

    interface Presenter: IPresenter<View> {
        fun requestRemark(remarkId: String, studentId: String)
        fun createRemark(remarkId: String, content: String)
        fun saveRemark(remarkId: String, content: String)
        fun deleteRemark(remarkId: String)
        fun getEvaluations(clazzId: String, childId: String, studentId: String)
    }
}
