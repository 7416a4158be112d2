/*
 * Contract for a guide screen: queryNewCard asks the model for a list of companions, and the view
 * receives a single card or null.
 */
package com.obviro.parent.ui.accompany

import com.obviro.library.api.model.HomeCompanion
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface GuideContact {
    interface Model {
        fun queryNewCard(): Observable<ArrayList<HomeCompanion>>
    }

    interface View : IBaseView {
        fun setNewCard(card: HomeCompanion?)
    }

    interface Presenter : IPresenter<View> {
        fun queryNewCard()
    }
}
