/*
 * Drives the splash screen: requestSplash fetches splash entries from the model and races them
 * against an OVERLOAD_DURATION countdown, showing the last entry flagged isShow only when the
 * response arrives within that window, and otherwise finishing the splash.
 * prepareCertificatePinning tells the view it is ready whether the model succeeds or fails. Both
 * register their subscriptions through addSubscription.
 */
package com.obviro.parent.ui.splash

import com.obviro.parent.common.BasePresenter
import com.obviro.parent.utils.CountDownTimerUtil
import com.obviro.parent.utils.abs
import com.obviro.parent.utils.LogUtils
import io.sentry.Sentry

/**
 * Presenter for the splash screen: loads splash data from [SplashContract.Model] and prepares certificate pinning.
 */
class SplashPresenter(private val mModel: SplashContract.Model) : BasePresenter<SplashContract.View>(),
    SplashContract.Presenter {

    companion object {
        /**
         * Milliseconds, used both as the countdown length and as the elapsed-time cutoff past
         * which a response is ignored.
         */
        const val OVERLOAD_DURATION = 800L
    }

    var startRequestTime = 0L

    override fun detachView(view: SplashContract.View) {
        // Only clears the view reference, so the null-safe mRootView calls in pending callbacks
        // then do nothing.
        mRootView = null
    }

    override fun requestSplash() {
        checkViewAttached()
        LogUtils.d( "开始请求闪屏")
        startRequestTime = System.currentTimeMillis()
        // Declared before subscribing so the callbacks can cancel the timer; it stays null until
        // the timer is assigned below.
        var countDownTimer: CountDownTimerUtil? = null
        val disposable = mModel.requestSplash()
            .subscribe({ splashList ->
                countDownTimer?.cancel()
                val endRequestTime = System.currentTimeMillis()
                LogUtils.d("总间隔：${endRequestTime - startRequestTime}")
                // A 900 ms response counts as overload and finishes the splash even though data
                // arrived.
                val isOverload = (endRequestTime - startRequestTime).abs() > OVERLOAD_DURATION
                if (splashList != null) {
                    if (!isOverload) {
                        LogUtils.d("请求闪屏成功")
                        // Last splash marked to be shown
                        val show = splashList.lastOrNull { it.isShow }
                        show?.let {
                            mRootView?.displaySplash(it)
                        } ?: mRootView?.splashFinished()
                    } else {
                        LogUtils.d("请求闪屏超时或失败")
                        mRootView?.splashFinished()
                    }
                } else mRootView?.splashFinished()

            }, { e ->
                countDownTimer?.cancel()
                Sentry.capture(e)
                LogUtils.d("请求闪屏异常")
                mRootView?.splashFinished()
            })
        val timer = object : CountDownTimerUtil(OVERLOAD_DURATION, 10) {
            override fun onFinish() {
                LogUtils.d( "请求闪屏超时，强行结束")
                mRootView?.splashFinished()
                // Disposing drops a late response after the splash has already been finished here.
                disposable.dispose()
            }
        }
        timer.start()
        countDownTimer = timer
        addSubscription(disposable)
    }

    override fun prepareCertificatePinning() {
        checkViewAttached()
        val disposable = mModel.prepareCertificatePinning()
            .subscribe({
                mRootView?.onCertificatePinningReady()
            }, {
                it.printStackTrace()
                Sentry.capture(it)
                // Failures still report readiness so the splash flow continues.
                mRootView?.onCertificatePinningReady()
            })
        addSubscription(disposable)
    }

}
