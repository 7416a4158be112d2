/*
 * Declares the model, view and presenter roles for the examination screen. The model returns an
 * Observable list of examinations, and the presenter takes the same three arguments. The view
 * receives either the list or a ListResult status.
 */
package com.obviro.parent.ui.detail.physicalexamination

import com.obviro.library.api.StudentsExaminations
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import io.reactivex.Observable

interface PhysicalExaminationContract {
    interface Model {
        /**
         * Both optional ids default to null. The activity passes either studentId or currentId,
         * never both.
         */
        fun getPhysicalExaminationDataList(
            childId: String,
            studentId: String? = null,
            currentId: String? = null
        ): Observable<ArrayList<StudentsExaminations.StudentsExamination>>
    }

    interface View : IBaseView {
        fun loadPhysicalExaminationDataList(list: ArrayList<StudentsExaminations.StudentsExamination>)
        fun onLoadResult(result: ListResult)
    }

    interface Presenter : IPresenter<View> {
        fun getPhysicalExaminationDataList(
            childId: String,
            studentId: String? = null,
            currentId: String? = null
        )
    }
}
