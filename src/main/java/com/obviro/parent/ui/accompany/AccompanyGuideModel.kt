/*
 * Fetches the fixed first page of companions through the Retrofit common service and copies them
 * into an ArrayList. The io-to-main transformer is applied before the list is returned to the
 * guide presenter.
 */
package com.obviro.parent.ui.accompany

import com.obviro.library.api.model.HomeCompanion
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object AccompanyGuideModel : GuideContact.Model {

    private const val GUIDE_COMPANION_PAGE = 1

    override fun queryNewCard(): Observable<ArrayList<HomeCompanion>> {
        return RetrofitManager.apiCommonService.getCompanions(GUIDE_COMPANION_PAGE)
            .map { ArrayList(it.companions) }
            .compose(SchedulerUtils.ioToMain())
    }

}
