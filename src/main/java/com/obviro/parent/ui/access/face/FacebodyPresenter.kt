/*
 * Drives face enrolment. uploadAvatar uploads the photo, reports its server id to the view, then
 * calls detectFace on the URL made of Config.remoteUrlHost plus the object id. Bind and unbind
 * forward to the model and give the view the result, or null on error. Each public method first
 * calls checkViewAttached and registers its subscription through addSubscription. Errors are
 * printed and sent to Sentry.
 */
package com.obviro.parent.ui.access.face

import android.net.Uri

import com.obviro.library.api.Config
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.JsonToMapList
import com.obviro.parent.common.BasePresenter
import com.obviro.parent.common.DataListener
import com.obviro.parent.upload.UploadUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.sentry.Sentry

class FacebodyPresenter(private val mModel: FacebodyContract.Model) :
    BasePresenter<FacebodyContract.View>(), FacebodyContract.Presenter {
    override fun detectFace(avatarPath: String) {
        checkViewAttached()
        addSubscription(
            mModel.detectFace(avatarPath)
                .subscribe({
                    // The response JSON is re-parsed into a map, and code and message are read
                    // with safe casts, so a missing key or a value of another type reaches the
                    // view as null.
                    val map = JsonToMapList.getMap(it.toString())
                    mRootView?.onDetectFace(map?.get("code") as? Int, map?.get("message") as? String)
                },{ e ->
                    mRootView?.onDetectFace(null, null)
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        )
    }

    override fun uploadAvatar(userId: String, uri: Uri) {
        checkViewAttached()
        addSubscription(
        Observable.create<String> { d : ObservableEmitter<String> ->
            val objectId = UploadUtils.getObjectId(kindergartenId, ".jpg", childId,userId,false)
            this.mModel.uploadAvatar(userId, uri, objectId,  object : DataListener<UploadAiImageData?> {
                override fun onComplete(response: UploadAiImageData?) {
                    // The emitter gets the objectId, or an empty string when the upload failed.
                    // The view is also given the numeric id, which is null on failure.
                    d.onNext(response?.objectId ?: "")
                    mRootView?.onAvatarId(response?.id)
                }

            })
        }
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                // For example, an objectId of "x.jpg" leads to detectFace(remoteUrlHost +
                // "x.jpg"). An empty string means the upload failed, and the view gets code 400
                // with a fixed message.
                if (it.isNotEmpty()) {
                    this.detectFace("${Config.remoteUrlHost}$it")
                }else{
                    mRootView?.onDetectFace(code = 400, "上传头像失败")
                }

            }, {
                // Exceptions thrown while building the object id or starting the upload arrive
                // here and are reported the same way as a failed upload.
                mRootView?.onDetectFace(code = 400, "上传头像失败")
                Sentry.capture(it)
                it.printStackTrace()
            })
        )
    }

    override fun attendanceBindFace(
        kindergartenId: String,
        studentId: String,
        imageId: String,
        role: String,
        id: String?
    ) {
        checkViewAttached()
        addSubscription(
            mModel.attendanceBindFace(kindergartenId, studentId, imageId, role, id)
                .subscribe({
                    mRootView?.onAttendanceBind(it)
                }, { e ->
                    mRootView?.onAttendanceBind(null)
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        )
    }

    override fun attendanceUnbindFace(id: String) {
        checkViewAttached()
        addSubscription(
            mModel.attendanceUnbindFace(id)
                .subscribe({
                    mRootView?.onUnbindFace(it)
                }, { e ->
                    mRootView?.onUnbindFace(null)
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        )

    }
}
