/*
 * Sends an image's new rotation through the model's observable and relays the outcome to the
 * attached view. A non-null updateImage result is passed on with a NORMAL load state, and anything
 * else reports NO_DATA. Errors are captured by Sentry, and the loading indicator is dismissed on
 * every path.
 */
package com.obviro.parent.ui.image.rotate

import com.obviro.library.api.UpdateImage
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

/**
 * 图片旋转presenter
 */
class ImageRotatePresenter(private val mModel: ImageRotateContract.Model) : BasePresenter<ImageRotateContract.View>(), ImageRotateContract.Presenter {

    override fun updateImageDetail(imageId: String, imageRotation: Int) {
        checkViewAttached()
        mRootView?.showLoading()
        val observable = mModel.updateImageDetail(imageId, imageRotation)
        val disposable = observable.subscribe({ it: UpdateImage.Data? ->
            if(it?.updateImage() != null){
                mRootView?.loadUpdateImageDetail(it)
                mRootView?.onLoadResult(ListResult.NORMAL)
            } else {
                mRootView?.onLoadResult(ListResult.NO_DATA)
            }
            mRootView?.dismissLoading()
        }, {
            Sentry.capture(it)
            it.printStackTrace()
            mRootView?.dismissLoading()
        })
        addSubscription(disposable)
    }
}
