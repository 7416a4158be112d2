/*
 * Singleton model that does the data work for the ID photo screen. uploadPhoto builds an
 * UploadFile from the uri's real path and objectId as an image and passes it, with childId, to
 * UploadUtils.uploadFileSD. It reduces that callback to a boolean for the DataListener.
 * updateStudentIdPhoto builds an UpdateStudentIdPhoto mutation, wraps the Apollo call with
 * Rx2Apollo, and returns the response data composed with SchedulerUtils.ioToMain().
 */
package com.obviro.parent.ui.mine.photo

import android.net.Uri

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.UpdateStudentIdPhoto
import com.obviro.library.api.type.UpdateStudentIDPhotoInput
import com.obviro.library.bean.FileType
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.common.DataListener
import com.obviro.parent.upload.UploadFile
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.getRealPath

import io.reactivex.Observable

object IdPhotoModel : IdPhotoContract.Model {
    override fun uploadPhoto(
        childId: String,
        uri: Uri,
        objectId: String,
        listener: DataListener<in Boolean>
    ) {
        UploadUtils.uploadFileSD(
            UploadFile(uri, uri.getRealPath(), objectId, FileType.IMAGE),
            childId,
            object : UploadUtils.CallBackInterface {
                override fun callBackFunction(
                    isSuccess: Boolean,
                    path: String,
                    id: Int
                ) {
                    // The path and id reported by the uploader are dropped; listeners see only
                    // isSuccess.
                    listener.onComplete(isSuccess)
                }

            },
            null
        )
    }

    override fun updateStudentIdPhoto(
        studentId: String,
        idPhoto: String?
    ): Observable<UpdateStudentIdPhoto.Data> {
        val request = UpdateStudentIdPhoto.builder()
            .input(
                UpdateStudentIDPhotoInput.builder()
                    .studentId(studentId)
                    .idPhoto(idPhoto)
                    .build()
            )
            .build()

        return Rx2Apollo.from(
            ApolloClientManager.getApolloClient()
                .mutate(request)
        )
            .map {
                // Keeps only the response's data payload; any GraphQL errors in the response are
                // not checked here.
                it.data()
            }
            .compose(SchedulerUtils.ioToMain())
    }
}
