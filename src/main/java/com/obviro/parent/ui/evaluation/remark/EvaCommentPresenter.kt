/*
 * Connects the remark screen's view to its model. Each request method asks the model for an
 * Observable, subscribes to it, and turns the outcome into view callbacks. Every subscription is
 * passed to addSubscription so that the base presenter holds it. Edit and delete outcomes reach
 * the view as a Boolean, a remark load as a ListResult plus data, and evaluations as nullable
 * data. Failures in the remark calls are sent to Sentry as well as printed.
 */
package com.obviro.parent.ui.evaluation.remark

import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter

class EvaCommentPresenter(private val mModel: RemarkContract.Model) : BasePresenter<RemarkContract.View>(), RemarkContract.Presenter {

    /**
     * Unlike the edit methods, this one does not call showLoading, yet both of its branches still
     * call dismissLoading.
     */
    override fun requestRemark(remarkId: String, studentId: String) {
        checkViewAttached()
        val disposable = mModel.getRemark(remarkId, studentId)
                .subscribe({
                    mRootView?.dismissLoading()
                    // A null response or a null feed falls through to the run branch, so the view
                    // gets NO_INTERNET for an empty answer as well as for a failed request.
                    it?.evaluationRemarkFeed()?.let {
                        mRootView?.onLoadFinished(ListResult.NORMAL)
                        mRootView?.setData(it.fragments().evaluationRemarkFragment())
                    } ?: kotlin.run {
                        mRootView?.onLoadFinished(ListResult.NO_INTERNET)
                    }
                }, {
                    mRootView?.dismissLoading()
                    it.printStackTrace()
                    io.sentry.Sentry.capture(it); mRootView?.onLoadFinished(ListResult.NO_INTERNET)
                })
        addSubscription(disposable)
    }

    override fun createRemark(remarkId: String, content: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = mModel.createRemark(remarkId, content)
                .subscribe({
                    mRootView?.dismissLoading()
                    // Success means only that the mutation returned a createGuardianRemark object;
                    // the contents of that object are not checked.
                    var result = it?.createGuardianRemark() != null
                    mRootView?.onEditFinished(result)
                }
                , {
                    mRootView?.onEditFinished(false)
                    mRootView?.dismissLoading()
                    io.sentry.Sentry.capture(it); it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun saveRemark(remarkId: String, content: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = mModel.saveRemark(remarkId, content)
                .subscribe({
                    mRootView?.dismissLoading()
                    var result = it?.updateGuardianRemark() != null
                    mRootView?.onEditFinished(result)
                }
                , {
                    mRootView?.onEditFinished(false)
                    mRootView?.dismissLoading()
                    io.sentry.Sentry.capture(it); it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun deleteRemark(remarkId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = mModel.deleteRemark(remarkId)
                .subscribe({
                    mRootView?.dismissLoading()
                    // Here the mutation's own result flag must be exactly true; a null payload, a
                    // null flag or false all lead to onDeleteFinished(false).
                    var result = it?.deleteGuardianRemark()?.result() == true
                    mRootView?.onDeleteFinished(result)
                }
                , {
                    mRootView?.onDeleteFinished(false)
                    mRootView?.dismissLoading()
                    io.sentry.Sentry.capture(it); it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun getEvaluations(clazzId: String, childId: String, studentId: String) {
        checkViewAttached()
        val disposable = mModel.getEvaluations(clazzId, childId, studentId)
                .subscribe({
                    mRootView?.dismissLoading()
                    mRootView?.onEvaluations(it)
                }, {
                    mRootView?.dismissLoading()
                    mRootView?.onEvaluations(null)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }
}
