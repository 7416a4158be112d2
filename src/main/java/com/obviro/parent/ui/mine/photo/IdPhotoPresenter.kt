/*
 * Uploads a chosen image and then saves its object id as the student's ID photo, or clears that
 * photo. uploadPhoto builds the object id inside TaskUtils.execute, hands the file to the model,
 * and on success chains into updateStudentIdPhoto. deleteStudentIdPhoto reuses the same model
 * update call with a null photo. Both update paths show loading on the attached view, report
 * results through its callbacks, and register the Rx disposable with the base presenter's
 * addSubscription.
 */
package com.obviro.parent.ui.mine.photo

import android.net.Uri
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BasePresenter
import com.obviro.parent.common.DataListener
import com.obviro.parent.global.IApplication
import com.obviro.parent.upload.UploadUtils
import io.sentry.Sentry

class IdPhotoPresenter(private val model: IdPhotoContract.Model) : BasePresenter<IdPhotoContract.View>(),
    IdPhotoContract.Presenter {


    override fun uploadPhoto(
        childId: String,
        studentId: String,
        uri: Uri
    ) {
        checkViewAttached()
        TaskUtils.execute {
            // The same objectId is both the upload target and the value saved on the student, so
            // the record points at the file just uploaded.
            val objectId =
                UploadUtils.getObjectId(kindergartenId, ".jpg", childId, userId, false)
            model.uploadPhoto(childId, uri, objectId, object : DataListener<Boolean> {
                override fun onComplete(result: Boolean) {
                    // A false result ends the chain with a toast and leaves the student record
                    // unchanged.
                    if (result)
                        updateStudentIdPhoto(studentId, objectId)
                    else
                        ToastUtils.toast(IApplication.context.getString(R.string.failed))
                }
            })
        }
    }


    override fun updateStudentIdPhoto(studentId: String, idPhoto: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model.updateStudentIdPhoto(studentId, idPhoto).subscribe({ data ->
            mRootView?.let { view ->
                if (data != null)
                    // A null payload skips the view callback, but loading is still dismissed
                    // below.
                    view.onUpdateStudentIdPhoto(data)

                view.dismissLoading()
            }
        }, { e ->
            Sentry.capture(e)
            e.printStackTrace()
            mRootView?.dismissLoading()
        })
        // Registered so the base presenter holds this subscription alongside its others.
        addSubscription(disposable)
    }

    override fun deleteStudentIdPhoto(studentId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        // A null photo value is how deletion is expressed to the model.
        val disposable = model.updateStudentIdPhoto(studentId, null).subscribe({ data ->
            mRootView?.let { view ->
                if (data != null)
                    view.onDeleteStudentIdPhoto(data)

                view.dismissLoading()
            }
        }, { e ->
            Sentry.capture(e)
            e.printStackTrace()
            // After an error the view only stops loading; no success callback fires.
            mRootView?.dismissLoading()
        })
        addSubscription(disposable)
    }

}
