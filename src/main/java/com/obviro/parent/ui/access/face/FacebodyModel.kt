/*
 * Implements the model as a singleton. detectFace posts an image URL to a Retrofit service,
 * uploadAvatar hands a file to UploadUtils together with OSS callback settings, and the bind and
 * unbind methods send GraphQL mutations through Apollo's Rx2 adapter. Every Observable is composed
 * with SchedulerUtils.ioToMain, so presenters subscribe without switching threads themselves. The
 * upload result comes back through the listener rather than a stream, and a null result stands for
 * failure.
 */
package com.obviro.parent.ui.access.face

import android.net.Uri

import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.JsonObject
import com.obviro.library.api.AttendanceBindFace
import com.obviro.library.api.AttendanceUnbindFace
import com.obviro.library.api.Config
import com.obviro.library.api.type.BindFaceInput
import com.obviro.library.api.type.UnbindFaceInput
import com.obviro.library.bean.DetectFaceBody
import com.obviro.library.bean.FileType
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.common.DataListener
import com.obviro.parent.upload.UploadFile
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.getRealPath

import io.reactivex.Observable

object FacebodyModel: FacebodyContract.Model {
    override fun detectFace(image: String): Observable<JsonObject> {
        return  RetrofitManager.facebodyService.detectFace(DetectFaceBody(image_url = image))
                .compose(SchedulerUtils.ioToMain())
    }

    override fun uploadAvatar(
        userId: String,
        uri: Uri,
        objectId:String,
        listener: DataListener<UploadAiImageData?>
    ) {
        // Content Uris are resolved to a real path; other Uris prefer Uri.path and resolve a real path only when that is null.
        val path = if (uri.scheme == "content") uri.getRealPath() else uri.path ?: uri.getRealPath()

        UploadUtils.uploadFileSD(
            UploadFile(
                if (path.isNotBlank()) null else uri,
                path,
                        objectId,
                FileType.IMAGE,
                // OSS upload callback settings
                mapOf(
                    "callbackUrl" to Config.OSSCallbackUrl,
                    "callbackBodyType" to "application/json",
                    "callbackBody" to "{\"bucket\":\${bucket},\"uri\":\${object},\"size\":\${size},\"height\":\${imageInfo.height},\"width\":\${imageInfo.width},\"type\":\${x:type},\"rotation\":\${x:rotation}}"
                ),
                // custom variables referenced by the callback body
                mapOf(
                    "x:type" to "1",
                    "x:rotation" to "0"
                )

            ),
            userId,
            object :UploadUtils.CallBackInterface{
                // Only isSuccess and id are used here. The numeric id is turned into a string and
                // paired with the objectId the caller chose, so the presenter can build the remote
                // image URL from that same key.
                override fun callBackFunction(
                    isSuccess: Boolean,
                    path: String,
                    id: Int
                ) {
                    if (isSuccess) {
                        listener.onComplete(UploadAiImageData(id = "$id", objectId = objectId))
                    }else{
                        // Failure is signalled as a null result rather than as an exception. The
                        // presenter maps null to an empty object id.
                        listener.onComplete(null)
                    }
                }
            },
            null
        )
    }

    override fun attendanceBindFace(
        kindergartenId: String,
        studentId: String,
        imageId: String,
        role: String,
        id: String?
    ): Observable<AttendanceBindFace.Data?> {
        // All five arguments go straight into BindFaceInput, and id is the only one allowed to be
        // null.
        val input = BindFaceInput.builder()
            .kindergartenId(kindergartenId)
            .studentId(studentId)
            .imageId(imageId)
            .role(role)
            .id(id)
            .build()
        val attendanceBindFace = AttendanceBindFace.builder()
            .input(input)
            .build()
        // Rx2Apollo turns the mutation call into an Observable of the response. map keeps only
        // data(), which is nullable, hence the Data? element type.
        return Rx2Apollo.from(
            ApolloClientManager.getApolloClient().mutate(attendanceBindFace)
        )
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun attendanceUnbindFace(id: String): Observable<AttendanceUnbindFace.Data?> {
        val input = UnbindFaceInput.builder()
            .id(id)
            .build()
        val attendanceUnbindFace = AttendanceUnbindFace.builder()
            .input(input)
            .build()
        // Same pattern as attendanceBindFace, with an input that carries only the binding id.
        return Rx2Apollo.from(
            ApolloClientManager.getApolloClient().mutate(attendanceUnbindFace)
        )
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())

    }
}
