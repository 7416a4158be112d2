/*
 * Uploads one file to object storage with short-lived STS credentials, and builds the object keys
 * those uploads use. uploadFileSD is the entry point: it uses a supplied token or fetches one over
 * Retrofit. Images that have a uri then go through launchCompress, and everything else goes
 * straight to realUpload. realUpload starts an async put whose completion callbacks clear the
 * shared uploading flag and currentTask, then report through CallBackInterface. Both fields are
 * singleton state, so isUploading, cancelUpload and pauseUpload act on whichever upload started
 * last.
 */
package com.obviro.parent.upload

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.obviro.library.api.Config
import com.obviro.library.bean.FileType
import com.obviro.library.bean.StsToken
import com.obviro.library.net.RetrofitManager
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.TaskUtils
import com.obviro.parent.BuildConfig
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.OnCompressFinishListener
import com.obviro.parent.utils.getMD5Value
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.UUID

/**
 * 资源上传
 */
object UploadUtils {
    /**
     * Set true as soon as uploadFileSD is called, before any token exists; a single flag is shared
     * by all callers.
     */
    private var uploading = false
    /**
     * Handle of the most recently started put, used by cancelUpload and pauseUpload; both
     * completion callbacks reset it to null.
     */
    private var currentTask: OSSAsyncTask<PutObjectResult>? = null

    private fun launchCompress(
        file: UploadFile, callBackInterface: CallBackInterface,
        stsToken: StsToken, progressCallback: OSSProgressCallback<PutObjectRequest>?
    ) {
        // uploadFileSD only reaches this for images with a non-null uri, so this guard never
        // rejects a call from there.
        if (file.fileType != FileType.IMAGE) return
        TaskUtils.execute {
            // Compression runs on a TaskUtils background task, and the compressor answers with
            // either in-memory bytes or a file path.
            BitmapUtils.compress(file.uri ?: return@execute, object : OnCompressFinishListener {
                override fun onCompressFinished(data: ByteArray, width: Int, height: Int) {

                    realUpload(file, data, callBackInterface, stsToken, progressCallback)

                }

                override fun onCompressFinished(desFilePath: String?, width: Int, height: Int) {

                    // This variant passes null data, so realUpload uploads from the original uri
                    // instead of the compressed file path.
                    realUpload(file, null, callBackInterface, stsToken, progressCallback)

                }
            })
        }
    }

    private fun realUpload(
        file: UploadFile,
        data: ByteArray?,
        callBackInterface: CallBackInterface,
        stsToken: StsToken,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ) {
        // Builds credentials from the three token fields; they are used only for this upload's
        // client.
        val credential =  OSSStsTokenCredentialProvider(
            stsToken.AccessKeyId,
            stsToken.AccessKeySecret,
            stsToken.SecurityToken)
        //调用接口进行上传
        val conf = ClientConfiguration()
        conf.connectionTimeout = 30 * 1000 // 连接超时
        conf.socketTimeout = 60 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        // With no retries, a single network or service error goes straight to onFailure.
        conf.maxErrorRetry = 0 // 失败后最大重试次数
        conf.isCustomPathPrefixEnable = true // 保留 endpoint 的路径

        // A new client is created for every upload, so the configuration above applies per call.
        val oss = OSSClient(IApplication.getInstance().applicationContext,
            Config.ossEndpoint, credential, conf)
        // The source is chosen in order: non-empty bytes, then uri, then localPath. An empty byte
        // array with a uri therefore uploads from the uri.
        val put = if (data != null && data.isNotEmpty()) {
            PutObjectRequest("kid17", file.objectId, data)
        }else if(file.uri != null){
            PutObjectRequest("kid17", file.objectId, file.uri)
        }else{
            PutObjectRequest("kid17", file.objectId, file.localPath)
        }

        // callbackParam and callbackVars are attached only when present; onSuccess uses
        // callbackVars to decide whether to read an id from the server callback body.
        file.callbackParam?.let {
            put.callbackParam = it
        }

        file.callbackVars?.let {
            put.setCallbackVars(it)
        }

        put.progressCallback = progressCallback

        currentTask = oss.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    uploading = false
                    currentTask = null
                    if (file.callbackVars != null) {
                        // Parses the server callback body as JSON and casts its "id" entry to Int.
                        // Uploads without callbackVars report id 0 instead.
                        val map = JsonToMapList.getMap(result.serverCallbackReturnBody)
                        callBackInterface.callBackFunction(true, file.objectId, map?.get("id") as Int)
                    } else {
                        callBackInterface.callBackFunction(true, file.objectId, 0)
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // A failure reports false with id 0; neither exception is passed to the
                    // caller.
                    uploading = false
                    currentTask = null
                    callBackInterface.callBackFunction(false, file.objectId, 0)
                }
            }
        )
    }

    fun uploadFileSD(
        file: UploadFile, userId: String, callBackInterface: CallBackInterface,
        progressCallback: OSSProgressCallback<PutObjectRequest>?, tinyStsToken:StsToken? = null) {
        uploading = true

        // A supplied token skips both the token request and image compression.
        if (tinyStsToken != null) {

            realUpload(file, null, callBackInterface, tinyStsToken, progressCallback)

        } else {

            // Requests an STS token for userId with "papp". Only a body whose StatusCode equals
            // "200" is accepted.
            RetrofitManager.getStsService().getStsToken(userId, "papp").enqueue(object : Callback<StsToken> {
                override fun onResponse(call: Call<StsToken>?, response: Response<StsToken>?) {
                    response?.body()?.let { stsToken ->
                        if ("200".equals(stsToken.StatusCode)) {

                            // An image with only a localPath skips compression and uploads as is.
                            if (file.fileType == FileType.IMAGE) {
                                if (file.uri != null) {
                                    launchCompress(file, callBackInterface, stsToken, progressCallback)
                                    return
                                }
                            }
                            realUpload(file, null, callBackInterface, stsToken, progressCallback)

                            return
                        }
                    }
                    // Reached when there is no body or the status is not "200"; both cases are
                    // reported as failure.
                    uploading = false
                    callBackInterface.callBackFunction(false, file.objectId, 0)
                }

                override fun onFailure(call: Call<StsToken>?, t: Throwable?) {
                    uploading = false
                    callBackInterface.callBackFunction(false, file.objectId, 0)
                }
            })
        }
    }
    fun isUploading(): Boolean {
        return uploading
    }
    fun cancelUpload() {
        currentTask?.cancel()
    }

    fun pauseUpload() {
        // This blocks the calling thread until the current put finishes; it does not suspend the
        // transfer.
        currentTask?.waitUntilFinished()
    }

    /**
     * Builds keys of the form env/type/kindergartens/{id or 0}/guardians/{userId or
     * 0}/children/{childId or 0}/{feeds or avatars}/md5+ext. For example, release, ".mp4",
     * kindergarten "12", a blank user, child "3" and isFeed true give
     * prod/videos/kindergartens/12/guardians/0/children/3/feeds/<md5>.mp4.
     */
    fun getObjectId(kindergarten_id: String, extensionName:String, childId: String, userId: String, isFeed: Boolean): String {
        val sb = StringBuilder()
        // A build type not listed here appends nothing, so the key then begins with "/".
        when (BuildConfig.BUILD_TYPE) {
            "release" -> sb.append("prod")
            "debug" -> sb.append("dev")
            "debug2" -> sb.append("dev")
            "rc" -> sb.append("rc")
            "rc2" -> sb.append("rc")
            "ts" -> sb.append("qa")
            "ts2" -> sb.append("qa")
        }
        // Only the exact strings ".mp3" and ".mp4" are matched; anything else, including ".MP4",
        // is filed under images.
        val type = when (extensionName) {
            ".mp3" -> "audios"
            ".mp4" -> "videos"
            else -> "images"
        }
        if (!kindergarten_id.isNullOrBlank()) {
            sb.append("/$type/kindergartens/$kindergarten_id/")
        } else {
            sb.append("/$type/kindergartens/0/")
        }
        if (!userId.isNullOrBlank()) {
            sb.append("guardians/$userId/")
        } else {
            sb.append("guardians/0/")
        }
        if (!childId.isNullOrBlank()) {
            sb.append("children/$childId/")
        } else {
            sb.append("children/0/")
        }

        if (isFeed) {
            sb.append("feeds/")
        } else {
            sb.append("avatars/")
        }
        // A random UUID joined with the current millisecond time is hashed to form a name unlikely
        // to repeat.
        val time = Calendar.getInstance().getTimeInMillis()
        val objectId = UUID.randomUUID().toString() + time
        sb.append(objectId.getMD5Value())
        sb.append(extensionName)
        return sb.toString()
    }
    /**
     * Receives the success flag, the object key that was uploaded, and the server-returned id (0
     * when there is none).
     */
    interface CallBackInterface {
        fun callBackFunction(isSuccess: Boolean, path: String, id: Int)
    }
}
