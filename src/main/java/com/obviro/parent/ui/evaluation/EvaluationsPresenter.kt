/*
 * Turns model Observables into view callbacks for the evaluation screens: a first-page load,
 * cursor-based loading of more pages, and one evaluation's detail. Each request checks the view
 * first, registers its subscription through addSubscription, and reports through mRootView, whose
 * safe calls skip the update when no view is set. Outcomes map onto ListResult: NORMAL with data,
 * NO_DATA for an empty answer, and NO_INTERNET for a missing payload or any error.
 */
package com.obviro.parent.ui.evaluation

import com.obviro.library.api.GuardianEvaluations
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class EvaluationsPresenter(private val mModel: EvaluationsContract.Model) : BasePresenter<EvaluationsContract.View>(),
        EvaluationsContract.Presenter {

    /**
     * 获取首页评价列表
     */
    override fun requestEvaluations(studentId: String, originSize: Int, validTypes: ArrayList<FeedTypeEnum>) {
        checkViewAttached()
        // Passing null as the cursor always fetches the first page.
        addSubscription(mModel.getEvaluations(studentId, null, validTypes)
                .subscribe({
                    mRootView?.dismissLoading()
                    val evaluations = it?.guardianEvaluationFeedsV1()
                    if (evaluations != null) {
                        // A missing pageInfo counts as the last page, so the view is not asked to
                        // load more.
                        val hasNextPage = evaluations.pageInfo()?.hasNextPage() ?: false
                        val data = ArrayList<GuardianEvaluations.Edge>()
                        if (evaluations.edges() != null) {
                            data.addAll(evaluations.edges()!!)
                        }
                        // A feed with null or zero edges is shown as NO_DATA rather than as an
                        // empty list.
                        if (data.size == 0) {
                            mRootView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            // The load state is set to NORMAL before the rows are handed over.
                            mRootView?.onLoadFinish(ListResult.NORMAL)
                            mRootView?.setData(data, hasNextPage)
                        }
                    } else {
                        mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                    }
                }, {
                    mRootView?.dismissLoading()
                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                    it.printStackTrace()
                }))
    }

    /**
     * 获取更多评价列表
     */
    override fun loadMoreEvaluations(studentId: String, lastId: String, validTypes: ArrayList<FeedTypeEnum>) {
        checkViewAttached()
        addSubscription(mModel.getEvaluations(studentId, lastId, validTypes)
                .subscribe({
                    val evaluations = it?.guardianEvaluationFeedsV1()
                    if (evaluations != null) {
                        // Success is reported before the new edges are appended, even when the
                        // page came back with no edges.
                        mRootView?.onLoadMore(true)
                        val data = ArrayList<GuardianEvaluations.Edge>()
                        if (evaluations.edges() != null) {
                            data.addAll(evaluations.edges()!!)
                        }
                        val hasNextPage = evaluations.pageInfo()?.hasNextPage() ?: false
                        mRootView?.addItemsOnFoot(data, hasNextPage)
                    } else {
                        mRootView?.onLoadMore(false)
                    }
                }, {
                    mRootView?.onLoadMore(false)
                    it.printStackTrace()
                }))
    }

    /**
     * 获取学生评价详情
     */
    override fun requestEvaluationDetail(studentId: String, evaluationId: String) {
        checkViewAttached()
        // Unlike the list requests, errors here are also sent to Sentry.
        addSubscription(mModel.getEvaluationDetail(studentId, evaluationId).subscribe({
            val evaluation = it?.guardianEvaluation()
            if (evaluation != null){
                mRootView?.onLoadFinish(ListResult.NORMAL)
                mRootView?.setStudentEvaluation(evaluation)
            } else if (it != null) {
                mRootView?.onLoadFinish(ListResult.NO_DATA)
            } else {
                mRootView?.onLoadFinish(ListResult.NO_INTERNET)
            }
        },{
            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(it)
            it.printStackTrace()
        }))
    }

}
