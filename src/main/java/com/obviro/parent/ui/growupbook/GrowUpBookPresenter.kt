/*
 * Fetches growth-album data through the model's reactive calls and passes each result to the
 * attached view. Most methods first call checkViewAttached, then subscribe to one model call and
 * register the subscription through addSubscription, so it shares the presenter's subscription
 * container. Success handlers reach the view through mRootView with safe calls, so a null view
 * just gets nothing. Error handlers print the stack trace, and all but getAlbumCards and
 * trackAnalysisBannerClick also send the error to Sentry. Only requestAlbums keeps a handle to its
 * subscription, so that a repeated call can drop the one before it.
 */
package com.obviro.parent.ui.growupbook

import com.obviro.library.api.TermsQuery
import com.obviro.parent.common.BasePresenter
import com.obviro.parent.utils.LogUtils
import io.reactivex.disposables.Disposable
import io.sentry.Sentry

class GrowUpBookPresenter(model: GrowUpBookContract.Model) :
    BasePresenter<GrowUpBookContract.View>(), GrowUpBookContract.Presenter {

    private var mModel: GrowUpBookContract.Model = model

    /**
     * Holds the subscription from the latest requestAlbums call; it is null until the first call
     * and is replaced on each call after that.
     */
    private var albumsRequest: Disposable? = null

    override fun getAlbumCards(
        studentId: String,
        termId: String
    ) {
        checkViewAttached()
        addSubscription(
            mModel.getAlbumCards(studentId, termId)
                .subscribe(
                    {
                        mRootView?.setAlbumCards(it.data)
                    },
                    {
                        // The view gets the same setAlbumCards callback on failure, with null
                        // instead of a list, so it must accept a null argument.
                        mRootView?.setAlbumCards(null)
                        it.printStackTrace()
                    }
                )
        )
    }

    /**
     * This skips checkViewAttached because it only logs the tracking result and never touches
     * mRootView.
     */
    override fun trackAnalysisBannerClick(studentId: String, category: String) {
        addSubscription(
            mModel.trackAnalysisBannerClick(studentId, category)
                .subscribe(
                    {
                        // A null payload counts as a failure, so data == null logs "Banner click
                        // failed" just as data == false does.
                        val fine = it.data ?: false
                        LogUtils.d("Banner click ${if (fine) "succeed" else "failed"}")
                    },
                    {
                        LogUtils.d("Banner click failed")
                        it.printStackTrace()
                    }
                )
        )
    }

    override fun getAlbumBanner(studentId: String) {
        checkViewAttached()
        addSubscription(
            mModel.getAlbumBanner(studentId)
                .subscribe(
                    { mRootView?.setAlbumBanner(it) },
                    {
                        it.printStackTrace()
                        // Unlike getAlbumCards, a failure here leaves the view untouched and only
                        // reports the error.
                        Sentry.capture(it)
                    }
                )
        )
    }

    override fun getTermsInfo() {
        checkViewAttached()
        addSubscription(
            mModel.getTermsInfo()
                .subscribe(
                    {
                        // Returns from the lambda when the response or its term list is null, so
                        // the view is not called at all in that case.
                        it?.terms() ?: return@subscribe
                        // The terms are copied into a new ArrayList before they go to the view.
                        val list = ArrayList<TermsQuery.Term>()
                        it.terms()?.forEach { term ->
                            list.add(term)
                        }

                        mRootView?.setTermsInfo(list)
                    },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )
        )
    }

    override fun requestAlbum(
        studentId: String,
        childId: String
    ) {
        checkViewAttached()
        addSubscription(
            mModel.requestAlbum(studentId, childId)
                .subscribe(
                    {
                        // A missing response or album means setAlbum is never called, and nothing
                        // is reported because no error was raised.
                        it?.album()?.let { album ->
                            mRootView?.setAlbum(album)
                        }
                    },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )
        )
    }

    override fun requestAlbums(studentId: String) {
        checkViewAttached()
        // Drop the previous albums request before starting a new one
        albumsRequest?.let {
            // Removing the old request stops a slower earlier response from overwriting the list
            // for a newer studentId. For an RxJava CompositeDisposable, remove also disposes the
            // removed item.
            compositeDisposable.remove(it)
        }

        addSubscription(
            mModel.requestAlbums(studentId)
                .subscribe(
                    {
                        mRootView?.setAlbumList(it)
                    },
                    {
                        // The view gets a separate error callback here instead of a null list.
                        mRootView?.setAlbumError()
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                ).also {
                    // Saves the same Disposable that is passed to addSubscription, so the next
                    // call can find it in compositeDisposable.
                    albumsRequest = it
                }

        )
    }

    override fun requestAlbumIntro(
        clazzId: String,
        studentId: String
    ) {
        checkViewAttached()
        addSubscription(
            mModel.requestAlbumIntro(clazzId, studentId)
                .subscribe(
                    {
                        mRootView?.setAlbumIntro(it)
                    },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )

        )
    }

    override fun requestAlbumOrder(studentId: String) {
        checkViewAttached()
        addSubscription(
            mModel.requestAlbumOrder(studentId)
                .subscribe(
                    {
                        // setAlbumOrderEntrance is called only when albumOrder() is non-null.
                        it?.albumOrder()?.let {
                            albumOrder ->
                            mRootView?.setAlbumOrderEntrance(albumOrder)
                        }
                    },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )
        )
    }

    override fun requestBuy(termId: String, studentId: String, guardianId: String) {
        checkViewAttached()

        addSubscription(
            mModel.requestBuy(termId, studentId, guardianId)
                .subscribe(
                    {
                        // The view sees only a non-null purchaseAlbum. A null one is dropped
                        // silently, as is a null response.
                        it?.purchaseAlbum()?.let { purchaseAlbum ->
                            mRootView?.setPreBuyResult(purchaseAlbum)
                        }

                    },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )
        )
    }

    override fun requestTermActivity(termId: String, studentId: String) {
        checkViewAttached()

        addSubscription(
            mModel.requestTermActivity(termId, studentId)
                .subscribe(
                    {
                        mRootView?.setTermActivity(it)
                    },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )
        )
    }

    override fun closeActivityPopWindow(
        id: String,
        termId: String,
        studentId: String
    ) {
        checkViewAttached()
        addSubscription(
            mModel.closeActivityPopWindow(id, termId, studentId)
                .subscribe(
                    {

                    },
                    {
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )
        )
    }

    override fun getClazzGraduationInfo(clazzId: String, termId: String) {
         checkViewAttached()
        addSubscription(
            mModel.getClazzGraduationInfo(clazzId, termId)
                .subscribe(
                    {
                        mRootView?.onClazzGraduationInfo(it)
                    },
                    {
                        // On failure the view gets onClazzGraduationInfo(null), so the same
                        // callback covers both success and error.
                        mRootView?.onClazzGraduationInfo(null)
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                )
        )
    }
}
