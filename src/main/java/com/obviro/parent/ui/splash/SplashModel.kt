/*
 * Supplies splash data and pinning setup as Observables, both composed with
 * SchedulerUtils.ioToMain. The splash request sends the app version code as a string and maps a
 * null data field to an empty list.
 */
package com.obviro.parent.ui.splash

import com.obviro.library.app.LibApplication
import com.obviro.library.bean.Splash
import com.obviro.library.net.CertificatePinningManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.getVersionCode
import io.reactivex.Observable

object SplashModel : SplashContract.Model {
    override fun requestSplash(): Observable<ArrayList<Splash>> {
        val versionCode = LibApplication.instance.getVersionCode().toString()
        return RetrofitManager.splashService.getSplashes(versionCode)
                .map {
                    it.data ?: ArrayList()
                }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun prepareCertificatePinning(): Observable<Boolean> {
        return Observable.fromCallable {
            // True is emitted only after prepareForAppLaunch returns; an exception thrown by it
            // reaches subscribers as an error instead.
            CertificatePinningManager.prepareForAppLaunch()
            true
        }
            .compose(SchedulerUtils.ioToMain())
    }
}
