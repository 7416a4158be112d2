/*
 * Requests one page of work-show feeds from the model and turns each returned edge into a
 * WorkShowData item for the attached view. A refresh either reports NO_DATA or replaces the list,
 * while a later page is appended; both pass hasNextPage so the view knows whether more can be
 * loaded. Errors are sent to Sentry and shown as NO_INTERNET. The subscription is handed to
 * BasePresenter through addSubscription.
 */
package com.obviro.parent.ui.growupbook.workshow

import com.obviro.library.base.ListResult
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike
import com.obviro.parent.common.BasePresenter
import io.reactivex.disposables.Disposable
import io.sentry.Sentry

class WorkShowPresenter(
    private val model: WorkShowContract.Model
) : BasePresenter<WorkShowContract.View>(), WorkShowContract.Presenter {
    override fun getWorkShow(
        feedId: String?,
        afterId: String?,
        isRefresh: Boolean,
        childId: String,
        termId: String?,
        studentId: String?,
    ) {
        // Called before subscribing; the callbacks still reach mRootView through null checks,
        // since it can be null by the time the response arrives.
        checkViewAttached()

        // Page size is fixed at 10; each built item keeps its edge cursor, which a caller can pass
        // back as afterId.
        val subscription: Disposable =
            model.getWorkShow(10, afterId, feedId, childId, termId, studentId)
                .subscribe({ data ->

                    if (mRootView != null) {
                        // Falls back to 0 when the response, worksShows or totalCount is null.
                        mRootView!!.onTotalCount(data?.worksShows()?.totalCount() ?: 0)
                    }
                    // Edges whose node or feed is null are skipped, so the list can be shorter
                    // than the edge count.
                    val list = ArrayList<WorkShowData>()
                    data?.worksShows()?.edges()?.forEach { edge ->
                        val node = edge.node()
                        val feed = node?.feed()

                        feed?.let { settingFeed ->

                            val personalLike = feed.likeList().mapTo(ArrayList()) {
                                Like(
                                    it.id(),
                                    it.creatorName(),
                                    it.creatorId(),
                                    "",
                                    false,
                                    settingFeed.id()
                                )
                            }

                            // A null id, happenedAt or createdAt becomes an empty string and a
                            // null isWorksShow becomes false.
                            val item = WorkShowData.Feed(
                                settingFeed.id() ?: "",
                                settingFeed.happenedAt() ?: "",
                                settingFeed.createdAt() ?: "",
                                settingFeed.visibleType(),
                                PersonalLike(
                                    settingFeed.personalLike().isLiked(),
                                    settingFeed.personalLike().likeId()
                                ),
                                personalLike,
                                settingFeed.metadata(),
                                settingFeed.isWorksShow ?: false
                            )

                            list.add(WorkShowData(edge.cursor(), item))


                        }

                    }

                    // Missing page info counts as no further page.
                    val hasNextPage = data?.worksShows()?.pageInfo()?.hasNextPage() ?: false

                    // On refresh, null data or zero usable items both give NO_DATA and skip
                    // setData; for example, 3 edges that all lack a feed still report NO_DATA.
                    if (isRefresh) {
                        if (data == null) {
                            mRootView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            if (list.size == 0) {
                                mRootView?.onLoadFinish(ListResult.NO_DATA)
                            } else {
                                mRootView?.onLoadFinish(ListResult.NORMAL)
                                mRootView?.setData(list, hasNextPage)
                            }
                        }
                    } else {
                        // Load-more appends even an empty list.
                        mRootView?.addItemsOnFoot(list, hasNextPage)
                    }

                    // Loading is dismissed on both the success and the error path.
                    mRootView?.dismissLoading()

                }, {
                    // Every error is reported as NO_INTERNET, whatever its cause.
                    Sentry.capture(it)
                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                    mRootView?.dismissLoading()
                    it.printStackTrace()
                })
        addSubscription(subscription)
    }


}
