/*
 * Defines the splash screen's model-view-presenter contract: the model supplies splash ads and
 * certificate pinning setup as Observables, the view gets display, finish and pinning-ready
 * callbacks, and the presenter starts both requests.
 */
package com.obviro.parent.ui.splash

import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Splash
import io.reactivex.Observable

interface SplashContract {
    interface Model {
        fun requestSplash(): Observable<ArrayList<Splash>>
        fun prepareCertificatePinning(): Observable<Boolean>
    }

    interface View : IBaseView {
        fun displaySplash(splash: Splash)
        fun splashFinished()
        fun onCertificatePinningReady()
    }

    interface Presenter : IPresenter<View> {
        fun requestSplash()
        fun prepareCertificatePinning()
    }
}
