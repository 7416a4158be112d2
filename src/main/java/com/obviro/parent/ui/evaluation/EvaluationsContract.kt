/*
 * Declares the view, presenter and model roles for the paged evaluation list screen. The presenter
 * asks the model for the first page, or for the page after a given id, filtered by feed types. It
 * passes the resulting edges to a View that also acts as a list page. It can also load a single
 * evaluation's detail and hand it to setStudentEvaluation.
 */
package com.obviro.parent.ui.evaluation

import com.obviro.library.api.GuardianEvaluationQuery
import com.obviro.library.api.GuardianEvaluations
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

import java.util.ArrayList

interface EvaluationsContract {

    interface View : IBaseView, IListPage<GuardianEvaluations.Edge> {
        fun setStudentEvaluation(evaluation: GuardianEvaluationQuery.GuardianEvaluation)
    }

    interface Presenter : IPresenter<View> {
        fun requestEvaluations(studentId: String, originSize: Int, validTypes: ArrayList<FeedTypeEnum>)
        fun loadMoreEvaluations(studentId: String, lastId: String, validTypes: ArrayList<FeedTypeEnum>)
        /**
         * The model needs a non-null studentId.
         */
        fun requestEvaluationDetail(studentId: String, evaluationId: String)
    }

    interface Model {
        fun getEvaluations(studentId: String, after_id: String?, validTypes: ArrayList<FeedTypeEnum>): Observable<GuardianEvaluations.Data>
        fun getEvaluationDetail(studentId: String, evaluationId: String): Observable<GuardianEvaluationQuery.Data>
    }

}
