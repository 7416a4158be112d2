/*
 * Defines the contract between the three layers of the card-binding screen: the Model runs the
 * request, the Presenter is attached to a View and starts binding, and the View gets exactly one
 * outcome callback per result.
 */
package com.obviro.parent.ui.access.bind

import com.obviro.library.api.CreateAccessCard
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

/**
 * 描述：绑定门禁卡
 */
interface BindAccessCardContract {

    interface Model {
        /**
         * Emits the mutation's response data, which may be null.
         */
        fun bindAccessCard(studentId: String, kindergartenId: String, accessCardNumber: String): Observable<CreateAccessCard.Data?>
    }

    interface View:IBaseView{
        fun bindAccessCardSuccess()//门卡绑定成功
        fun bindAccessCardDuplicate()//门卡号重复
        fun bindAccessCardInvalid()//校园卡号无效
        fun bindAccessCardServerOffline()//服务器离线
        fun bindAccessCardNotFound()//设备未找到
        fun bindAccessCardError()//门卡绑定失败
    }

    interface Presenter :IPresenter<View> {
        fun bindAccessCard(studentId: String, kindergartenId: String, accessCardNumber: String)
    }
}
