/*
 * Sets out the MVP contract for the ID photo screen. The Presenter takes upload, update and delete
 * actions from the View. The View receives the mutation results. The Model does the file upload
 * through a callback and the GraphQL mutation as an Observable.
 */
package com.obviro.parent.ui.mine.photo

import android.net.Uri

import com.obviro.library.api.UpdateStudentIdPhoto
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.parent.common.DataListener

import io.reactivex.Observable

class IdPhotoContract {
    interface Presenter: IPresenter<View> {
        fun uploadPhoto(childId: String, studentId: String, uri: Uri)
        fun updateStudentIdPhoto(studentId: String, idPhoto: String)
        fun deleteStudentIdPhoto(studentId: String)
    }

    interface View: IBaseView {
        fun onUpdateStudentIdPhoto(data: UpdateStudentIdPhoto.Data)
        fun onDeleteStudentIdPhoto(data: UpdateStudentIdPhoto.Data)
    }

    interface Model {
        /**
         * Only a success flag comes back through the listener, with no file path or id.
         */
        fun uploadPhoto(childId: String, uri: Uri, objectId: String, listener: DataListener<in Boolean>)
        /**
         * idPhoto is nullable here, unlike in the Presenter's updateStudentIdPhoto.
         */
        fun updateStudentIdPhoto(studentId: String, idPhoto: String?): Observable<UpdateStudentIdPhoto.Data>
    }
}
