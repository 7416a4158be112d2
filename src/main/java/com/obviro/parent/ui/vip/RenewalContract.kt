/*
 * Groups the three contracts that link a screen to its data: the presenter takes a student id or
 * document type, asks the model for an Observable of query data, and pushes the result to the view
 * through onVipInfo or setDocuments.
 */
package com.obviro.parent.ui.vip

import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.VipQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface RenewalContract {

    interface View : IBaseView {
        fun onVipInfo(data: VipQuery.Data)
        fun setDocuments(documents: ArrayList<DocumentsQuery.Document>)
    }

    interface Model {
        fun requestVipInfo(studentId: String): Observable<VipQuery.Data>
        fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data>
    }

    interface Presenter : IPresenter<View> {
        fun requestVipInfo(studentId: String)
        fun requestDocuments(type: DocumentEnum)
    }
}
