/*
 * Loads physical examination records for the attached view and turns the outcome into a ListResult
 * state. It checks that a view is attached, shows loading, then subscribes to the model. A
 * non-empty list is passed to the view and then marked NORMAL, and an empty list gives NO_DATA.
 * Any error is reported to Sentry and shown as NO_INTERNET. The subscription is handed to the base
 * presenter with addSubscription.
 */
package com.obviro.parent.ui.detail.physicalexamination

import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class PhysicalExaminationPresenter(private var model: PhysicalExaminationContract.Model)
    : BasePresenter<PhysicalExaminationContract.View>(), PhysicalExaminationContract.Presenter {

    override fun getPhysicalExaminationDataList(childId: String, studentId: String?, currentId: String?) {
        checkViewAttached()
        mRootView?.showLoading()

        val subscription = model.getPhysicalExaminationDataList(childId, studentId, currentId).subscribe({ students ->
            if (students != null) {
                if (students.size > 0) {
                    mRootView?.loadPhysicalExaminationDataList(students)
                    mRootView?.onLoadResult(ListResult.NORMAL)
                } else {
                    mRootView?.onLoadResult(ListResult.NO_DATA)
                }
            } else {
                mRootView?.onLoadResult(ListResult.NO_INTERNET)
            }
        }, { throwable ->
            Sentry.capture(throwable)
            throwable.printStackTrace()
            mRootView?.onLoadResult(ListResult.NO_INTERNET)
        })

        addSubscription(subscription)
    }
}
