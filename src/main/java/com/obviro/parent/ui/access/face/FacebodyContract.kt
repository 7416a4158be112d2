/*
 * Defines the view, model and presenter roles for uploading a face photo, checking it with a face
 * detection service, and binding or unbinding it for attendance. View callbacks have empty default
 * bodies, so an implementer overrides only the ones it needs. The presenter takes plain arguments
 * and reports every result through the view. The model returns Observables, except uploadAvatar,
 * which reports through a DataListener that receives null on failure.
 */
package com.obviro.parent.ui.access.face

import android.net.Uri

import com.google.gson.JsonObject
import com.obviro.library.api.AttendanceBindFace
import com.obviro.library.api.AttendanceUnbindFace
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.parent.common.DataListener

import io.reactivex.Observable

class FacebodyContract {
    interface View : IBaseView{
        fun onAvatarId(id: String?) {}
        fun onDetectFace(code: Int?, message: String?) {}
        fun onAttendanceBind(data: AttendanceBindFace.Data?) {}
        fun onUnbindFace(data: AttendanceUnbindFace.Data?) {}
    }

    interface Model {
        fun detectFace(image: String): Observable<JsonObject>
        fun uploadAvatar(userId:String,uri:Uri,objectId:String,listener: DataListener<UploadAiImageData?>)
        fun attendanceBindFace(kindergartenId:String,studentId:String,imageId:String,role:String,id:String?): Observable<AttendanceBindFace.Data?>
        fun attendanceUnbindFace(id:String):Observable<AttendanceUnbindFace.Data?>
    }

    interface Presenter: IPresenter<FacebodyContract.View> {
        fun detectFace(avatarPath: String)
        fun uploadAvatar(userId:String,uri: Uri)
        fun attendanceBindFace(kindergartenId:String,studentId:String,imageId:String,role:String,id:String?)
        fun attendanceUnbindFace(id:String)
    }
}
