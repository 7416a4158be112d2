/*
 * Connects the accompany list view to its model. Each query method calls checkViewAttached,
 * subscribes to the model's Observable and registers the subscription with addSubscription from
 * BasePresenter. Results go to mRootView through safe calls, so they are dropped when no view is
 * set. Every error is printed and sent to Sentry. The banner and accompanies queries also reset
 * the view's loading state on error, and queryAccompanies uses a null cursor to tell a first load
 * from a load-more.
 */
package com.obviro.parent.ui.accompany.list

import com.obviro.parent.bean.CompanionEdge
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry
import java.util.ArrayList

class AccompaniesPresenter(private val mModel: AccompaniesContract.Model) :
    BasePresenter<AccompaniesContract.View>(),
    AccompaniesContract.Presenter {

    override fun queryFinishedCount(childId: String, themeId: String) {
        checkViewAttached()

        addSubscription(
            mModel.queryFinishedCount(childId,themeId)
                .subscribe(
                    {count-> mRootView?.setFinishedCompanionCount(count) },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    })
        )
    }

    override fun queryTopics() {
        checkViewAttached()

        addSubscription(
            mModel.queryTopics()
                .subscribe(
                    { list -> mRootView?.setTopics(list) },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    })
        )
    }

    override fun queryBanner(location: Int) {
        checkViewAttached()

        addSubscription(
            mModel.queryBanner(location)
                .subscribe(
                    { t-> mRootView?.setBanner(t) },
                    {
                        // Even on failure the view gets a null banner and its load-more state is
                        // ended.
                        mRootView?.setBanner(null)
                        mRootView?.onLoadMore(false)
                        it.printStackTrace()
                        Sentry.capture(it)
                    })
        )
    }

    override fun queryAccompanies(
        topicId: String,
        childId: String,
        count: Int,
        cursor: String?
    ) {
        checkViewAttached()

        addSubscription(
            mModel.queryAccompanies(topicId,childId,cursor,count)
                .subscribe(
                    { data ->
                        val items = ArrayList<CompanionEdge>()
                        // Edges without a node are skipped. Each kept item carries its edge
                        // cursor, which is the kind of value queryAccompanies takes as cursor to
                        // fetch the following page.
                        data?.companionsByTheme()?.edges()?.forEach { edge ->
                            edge.node()?.let {
                                items.add(
                                    CompanionEdge(
                                        edge.cursor(),
                                        it.fragments().companionDetailFragment()
                                    )
                                )
                            }
                        }

                        // Missing page info counts as no further page.
                        val hasNextPage = data?.companionsByTheme()?.pageInfo()?.hasNextPage() ?: false
                        // A null cursor is a fresh load, so the list is replaced. Any cursor, for
                        // example one taken from the last item, appends the items and ends the
                        // load-more indicator.
                        if (cursor == null) {
                            mRootView?.setData(items,hasNextPage)
                        } else{
                            mRootView?.addItemsOnFoot(items,hasNextPage)
                            mRootView?.onLoadMore(false)
                        }
                        mRootView?.dismissLoading()
                    },
                    {
                        // A failure clears both the load-more and loading indicators, so neither
                        // stays shown.
                        mRootView?.onLoadMore(false)
                        mRootView?.dismissLoading()
                        it.printStackTrace()
                        Sentry.capture(it)
                    })
        )
    }

}
