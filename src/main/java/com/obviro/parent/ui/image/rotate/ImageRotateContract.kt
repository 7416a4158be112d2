/*
 * Defines the MVP contract for rotating an image. The view gets the mutation result in
 * loadUpdateImageDetail, the model returns the update as an RxJava Observable, and the presenter
 * exposes one updateImageDetail call taking an image id and a rotation.
 */
package com.obviro.parent.ui.image.rotate

import com.obviro.library.api.UpdateImage
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import io.reactivex.Observable

interface ImageRotateContract {

    interface View : IBaseView{

        fun loadUpdateImageDetail(data: UpdateImage.Data)

        /**
         * 结果回调
         *
         * @param result ListResult
         */
        fun onLoadResult(result: ListResult)

    }

    interface Model{
        fun updateImageDetail(imageId: String, imageRotation: Int): Observable<UpdateImage.Data>
    }

    interface Presenter : IPresenter<View> {

        fun updateImageDetail(imageId: String, imageRotation: Int)

    }


}
