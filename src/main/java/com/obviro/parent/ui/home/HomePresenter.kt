/*
 * Connects the home screen's view to its model. Each request method calls checkViewAttached,
 * subscribes to one model call, and routes the result or a fallback into a matching view callback.
 * It then hands the disposable to addSubscription. Errors are always sent to Sentry and printed.
 * Some handlers also push an empty list or null so the view can clear stale content, while others
 * leave the view as it was. The two feed mutations record the feed context before the call and
 * drop the result if the context differs when the result arrives.
 */
package com.obviro.parent.ui.home

import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.api.type.UpdateFeedVisibleInput
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

/**
 * The model is the only data source. The view is reached only through getMRootView(), which may
 * return null, so every callback uses safe calls and quietly does nothing once the view is gone.
 */
class HomePresenter constructor(private var model: HomeContract.Model) : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    /** 当前 View 的 feed 上下文；View 未绑定时返回 null。 */
    fun homeScope(): TeacherFeedContext? = getMRootView()?.feedContext()

    /**
     * A null payload and a failure both reset the reminder to count 0 with no avatar. A nullable
     * childId is passed to the model unchanged.
     */
    override fun requestMessageRemind(clazzId: String,childId: String?) {
        checkViewAttached()
        val observable = model.getMessageRemind(clazzId,childId)
        val disposable = observable.subscribe({ data ->
            if (data != null) {
                getMRootView()?.setMessageRemind(data.messageRemind().count(), data.messageRemind().avatarUrl())
            } else {
                getMRootView()?.setMessageRemind(0, null)
            }
        }, { e ->
            Sentry.capture(e)
            getMRootView()?.setMessageRemind(0, null)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestBanners(location: Int) {
        checkViewAttached()
        // If the response or its data is null, the elvis branch sends an empty list, so the banner
        // slot for this location is cleared. The location is echoed back so the view can tell
        // which slot the list belongs to.
        val disposable = model.getBanners(location).subscribe({ it ->
            it?.data?.let {
                getMRootView()?.setBanners(location,it)
            }?:getMRootView()?.setBanners(location, arrayListOf())
        }, {
            getMRootView()?.setBanners(location, arrayListOf())
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun requestUserGuide() {
        checkViewAttached()
        val disposable = model.requestUserGuide().subscribe({
            // The second argument is false on both success and failure. On failure the guide is
            // null.
            getMRootView()?.setUserGuide(it.data,false)
        }, {
            it.printStackTrace()
            Sentry.capture(it)
            getMRootView()?.setUserGuide(null, false)
        })
        addSubscription(disposable)
    }

    override fun requestAccompanyCards() {
        checkViewAttached()
        val disposable = model.getAccompanyCards().subscribe({
            getMRootView()?.setAccompanyCards(it)
        }, {
            getMRootView()?.setAccompanyCards(arrayListOf())
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun requestAlbumBuyBanner(clazzId: String) {
        checkViewAttached()
        val disposable = model.requestAlbumBuyBanner(clazzId).subscribe({
            getMRootView()?.setAlbumBuyBanner(it)
        }, {
            getMRootView()?.setAlbumBuyBanner(null)
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestRemindCount(childId: String, clazzId: String) {
        checkViewAttached()
        // On failure only reporting happens, so the view keeps whatever count it last showed.
        val disposable = model.requestRemindCount(childId, clazzId).subscribe({
            getMRootView()?.setRemindCount(it)
        }, {
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun confirmBacklog(id:String) {
        checkViewAttached()
        // Nothing reaches the view on success or failure. The confirmation result is ignored.
        val disposable = model.confirmBacklog(id).subscribe(
            {}, {
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun queryHomepageIcon(kindId: String) {
        checkViewAttached()
        val disposable = model.queryHomepageIcon(kindId).subscribe({
            // Only the first icon is used. A null or empty icon list yields null, which is the
            // same as a failure.
            getMRootView()?.setHomepageIcon(it.homepageIcons()?.firstOrNull())
        }, {
            getMRootView()?.setHomepageIcon(null)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun getExternalAttendance(studentId: String) {
        checkViewAttached()
        val disposable = model.getExternalAttendance(studentId).subscribe({
            getMRootView()?.setExternalAttendance(it)
        }, {
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun queryHomepageIcons(kindId: String, clazzId: String) {
        checkViewAttached()
        val disposable = model.queryHomepageIcons(kindId, clazzId)
            .subscribe({
                // A null response or null data is skipped with no callback, unlike banners, which
                // are cleared.
                it?.data?.let { homepageIconData ->
                    getMRootView()?.setHomepageIcons(homepageIconData)
                }
            }, {
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(disposable)
    }

    override fun getThirdPartyApplications(kindergartenId: String, studentId: String, refreshRedDot: Boolean) {
        checkViewAttached()
        val disposable = model.getThirdPartyApplications(kindergartenId,studentId)
            .subscribe({
                getMRootView()?.onThirdPartyApplications(it, refreshRedDot)
            }, {
                getMRootView()?.onThirdPartyApplications(null, refreshRedDot)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun jumpThirdPartyApp(kindergartenId: String, studentId: String, name: String) {
        checkViewAttached()
        // This uses the same query as getThirdPartyApplications but forwards the target name. On
        // failure the view gets no callback, so no jump happens.
        val disposable = model.getThirdPartyApplications(kindergartenId,studentId)
            .subscribe({
                getMRootView()?.onJumpThirdPartyApp(it, name)
            }, {
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun deleteFeed(feedId: String, position: Int) {
        // The context is read before the request. homeScope() returns null when no view is bound,
        // so a null scope is compared like any other value.
        val scope = homeScope()
        checkViewAttached()
        val disposable = model.deleteFeed(feedId).subscribe({
            // If the context captured at call time no longer equals the current one, the result is
            // discarded. For example, a result for context A is dropped when the view now reports
            // context B.
            if (scope != homeScope()) return@subscribe
            // A deletion counts as successful only when deletedFeedId is present and non-empty. A
            // missing payload, a missing id or an empty id all report false.
            getMRootView()?.onDeleteResult(it.deleteFeed()?.deletedFeedId()?.isNotEmpty()?:false,feedId)
        }, {
            // A failure is reported as false only if the context is unchanged. It is always sent
            // to Sentry.
            if (scope == homeScope()) {
                getMRootView()?.onDeleteResult(false, feedId)
            }
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun updateFeedVisibleMutaion(input: UpdateFeedVisibleInput, position: Int) {
        val scope = homeScope()
        checkViewAttached()
        val disposable = model.updateFeedVisibleMutaion(input).subscribe({
            if (scope != homeScope()) return@subscribe
            // The caller's position is passed back with the result. Failures do not notify the
            // view.
            getMRootView()?.onUpdateFeedVisible(it,position)
        }, {
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun requestGraduationStatus(clazzId: String,childId: String) {
        checkViewAttached()
        val disposable = model.requestGraduationStatus(clazzId, childId)
            .subscribe({
                getMRootView()?.onGraduationStatus(it)
            }, {
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(disposable)
    }

    override fun requestVipInfo(studentId: String, graduationStatusWithoutVip: GraduationStatusEnum?) {
        checkViewAttached()
        // Only studentId goes to the model. graduationStatusWithoutVip is passed through to the
        // view together with the result.
        val disposable = model.requestVipInfo(studentId)
            .subscribe({
                getMRootView()?.onVipInfo(it, graduationStatusWithoutVip)
            }, {
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(disposable)
    }

    override fun requestOnlineEducationAd() {
        checkViewAttached()
        val disposable = model.requestOnlineEducationAd().subscribe({
            getMRootView()?.onOnlineEducationAd(it)
        }, {
            // On failure the view receives null, so it can treat a missing ad and a failed request
            // the same way.
            getMRootView()?.onOnlineEducationAd(null)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

}
