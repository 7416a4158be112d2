/*
 * Loads a student's access cards and attendance faces, unbinds a card and fetches an online status
 * by subscribing to the model's streams and handing the results to the view. Each subscription is
 * registered through addSubscription. Only the card list and card removal show and dismiss a
 * loading indicator. All four error handlers report the throwable to Sentry and print it. A null
 * payload means no connection for the card list, an empty list for faces and a failure for
 * removal.
 */
package com.obviro.parent.ui.access.card

import com.obviro.library.api.AccessCardsQuery
import com.obviro.library.api.AttendanceFacesQuery
import com.obviro.library.api.type.MutationErrorEnum
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class AccessCardsPresenter(val model: AccessCardsContract.Model) :
    BasePresenter<AccessCardsContract.View>(), AccessCardsContract.Presenter {

    /**
     * The result becomes a list state: a null result gives NO_INTERNET, zero cards give an empty
     * list plus NO_DATA, and anything else gives the cards plus NORMAL.
     */
    override fun getAccessCardList(studentId: String) {
        checkViewAttached()

        mRootView?.showLoading()
        addSubscription(
            model.getAccessCardList(studentId).subscribe({
                mRootView?.dismissLoading()
                if (it == null) {
                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                    return@subscribe
                }
                // The cards are copied into a new ArrayList. A null accessCards() leaves it empty,
                // which falls through to the NO_DATA branch.
                val accList = ArrayList<AccessCardsQuery.AccessCard>()
                it.accessCards()?.let { list ->
                    for (item in list) {
                        accList.add(item)
                    }
                }
                if (accList.isEmpty()) {
                    // setData is still called with the empty list before NO_DATA, just as on the
                    // normal path.
                    mRootView?.setData(accList, false)
                    mRootView?.onLoadFinish(ListResult.NO_DATA)
                    return@subscribe
                }

                mRootView?.setData(accList, false)
                mRootView?.onLoadFinish(ListResult.NORMAL)
            }, {
                Sentry.capture(it)
                mRootView?.dismissLoading()
                mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                it.printStackTrace()
            })
        )
    }

    /**
     * No loading indicator is shown here. A null result or a stream error both give the view an
     * empty face list instead of an error state.
     */
    override fun getAttendanceFaceList(studentId: String) {
        checkViewAttached()

        addSubscription(
            model.getAttendanceFaceList(studentId).subscribe({
                if (it == null) {
                    mRootView?.setFaceData(arrayListOf())
                    return@subscribe
                }
                val accList = ArrayList<AttendanceFacesQuery.AttendanceFace>()
                it.attendanceFaces()?.let { list ->
                    for (item in list) {
                        accList.add(item)
                    }
                }
                mRootView?.setFaceData(accList)
            }, {
                Sentry.capture(it)
                mRootView?.setFaceData(arrayListOf())
                it.printStackTrace()
            })
        )
    }

    override fun removeAccessCard(studentId: String, accessCardNumber: String) {
        checkViewAttached()

        mRootView?.showLoading()
        addSubscription(
            model.removeAccessCard(studentId, accessCardNumber).subscribe({
                mRootView?.dismissLoading()

                // A null response, or one without an unbindAccessCard payload, counts as a failed
                // removal.
                if (it?.unbindAccessCard() == null) {
                    mRootView?.loadRemoveAccessCardFail()
                    return@subscribe
                }
                // no error reported means the card was unbound
                when (it.unbindAccessCard()?.error()) {
                    null -> mRootView?.loadRemoveAccessCardSuccess()
                    // OFFLINE has its own callback, and any other error value is reported as a
                    // plain failure.
                    MutationErrorEnum.OFFLINE -> mRootView?.loadRemoveAccessServerOffline()
                    else -> mRootView?.loadRemoveAccessCardFail()
                }
            }, {
                Sentry.capture(it)
                mRootView?.dismissLoading()
                // A stream error reports NO_INTERNET through onLoadFinish rather than through the
                // removal-failure callback.
                mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                it.printStackTrace()
            })
        )
    }

    /**
     * The result goes straight to setHikOnline with no loading state. Errors are only logged, so
     * the view gets no callback.
     */
    override fun getHikOnline(clazzId: String) {
        checkViewAttached()

        addSubscription(
            model.getHikOnline(clazzId).subscribe({
                mRootView?.setHikOnline(it)
            }, {
                Sentry.capture(it)
                it.printStackTrace()
            })
        )
    }
}
