/*
 * Runs a queue of file uploads one task after another, driven through a bound FileUploadBinder
 * rather than through started intents. A client binds, calls startService so the service runs in
 * the foreground, then calls startUpload, which enters uploadObject. uploadObject takes the next
 * task map from TaskServiceUtil and builds callback and custom-parameter maps by media type. It
 * hands them to UploadUtils; each completion removes the task and calls uploadObject again.
 * Progress, results, failures and the empty-queue signal are posted as CommonEvent on RxBus, and
 * isUploading keeps a second chain from starting.
 */
package com.obviro.parent.upload

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.obviro.library.api.Config
import com.obviro.library.app.LibApplication
import com.obviro.library.bean.FileType
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.StsToken
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.getRealPath
import java.io.File

class UploadObjectService : IntentService("upload_object") {
    /**
     * Read through Preference and passed to UploadUtils with every file.
     */
    var userId by Preference("userId", "")
    /**
     * Set only by startUpload and cleared when the queue empties, on cancel and on timeout;
     * startUpload returns early while it is true.
     */
    private var isUploading = false
    /**
     * Incremented on each createNotification, so every startForeground call uses a new id starting
     * at 1.
     */
    private var notificationId = 1
    private val mBinder = FileUploadBinder()

    /**
     * Its methods run on the caller's thread, so startUpload begins the upload chain on that
     * thread.
     */
    inner class FileUploadBinder : Binder() {
        fun startUpload() {
            if (this@UploadObjectService.isUploading) {
                Log.d("UploadObjectService", "already uploading")
                return
            }
            // Set before uploadObject so a second startUpload during the chain is rejected.
            isUploading = true
            Log.d("UploadObjectService", "startUpload")
            uploadObject()
        }

        fun cancel() {
            Log.d("UploadObjectService", "cancel")
            isUploading = false
            // Clearing the flag first lets a later startUpload begin a new chain.
            UploadUtils.cancelUpload()
        }

        /**
         * 开启上传服务
         */
        fun startService(): Boolean {
            Log.d("UploadObjectService", "startService")
            val startIntent = Intent(LibApplication.instance, UploadObjectService::class.java)
            // Returns false only when starting the service throws IllegalStateException, which
            // happens when the app is not allowed to start a service from the background.
            try {
                // Activity/Fragment 在后台时系统会限制后台服务启动，此处需要捕获异常
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(LibApplication.instance, startIntent)
                    // On O and later a service started with startForegroundService must call
                    // startForeground soon, so this calls it right away on this bound instance.
                    createNotification()
                } else {
                    LibApplication.instance.startService(startIntent)
                }
                return true
            } catch (e: IllegalStateException) {
                Log.e("UploadObjectService", "Unable to start upload service from background", e)
                return false
            }
        }

        fun isUploading(): Boolean {
            return isUploading
        }
    }

    /**
     * Every bind returns the same binder, so all clients share one isUploading flag.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d("UploadObjectService", "onBind")
        return this.mBinder
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        Log.d("UploadObjectService", "onDestroy")
        super.onDestroy()
        // true removes the foreground notification along with the foreground state.
        stopForeground(true) // 移除通知
    }

    /**
     * Called by the system when the foreground time limit is reached; behaves like cancel, reports
     * UploadFail, then leaves the foreground and stops the service.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        Log.w("UploadObjectService", "Foreground upload timed out, type=$fgsType")
        isUploading = false
        UploadUtils.cancelUpload()
        RxBus.get().post(CommonEvent(CommonEvent.UploadFail))
        stopForeground(true)
        stopSelf()
    }

    /**
     * 创建通知
     */
    private fun createForegroundNotification(): Notification {
        // 设置通知栏的显示内容
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from O on; creating one with an id that already exists does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "notification_channel_id_01", "Foreground Service Notification", NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The channel id must match the one created above for the notification to show on O and
        // later.
        val builder = NotificationCompat.Builder(this, "notification_channel_id_01")
        builder.setSmallIcon(R.mipmap.android)
        builder.setContentTitle(getString(R.string.feed_uploading))
        builder.setWhen(System.currentTimeMillis())
        return builder.build()
    }

    /**
     * 创建通知
     */
    private fun createNotification() {
        // Below O the service never enters the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(notificationId++, createForegroundNotification())
        }
    }

    /**
     * 上传文件
     */
    internal fun uploadObject() {
        val task = TaskServiceUtil.getTask()
        // An empty queue ends the chain: the flag is cleared and UploadSucess is posted, even when
        // startUpload found nothing queued.
        if (task == null || task.isEmpty()) {
            isUploading = false
            RxBus.get().post(CommonEvent(CommonEvent.UploadSucess))
            return
        }
        var localUri: Uri? = null
        if (task["local_uri"] != null) {
            localUri = Uri.parse(task["local_uri"].toString())
        }
        // toString on a missing entry yields the text "null", which is why the next check compares
        // against "null".
        val localUrl = task["local_url"].toString()
        val remoteUrl = task["remote_url"].toString()
        // Example: a task with only local_uri gives localUrl "null", so the path comes from
        // getRealPath on that Uri; with neither key the path becomes "null" and the file check
        // below drops the task.
        val path: String = if (localUrl == "null") {
            localUri?.let { it.getRealPath() }.toString()
        } else {
            localUrl
        }
        val file = File(path)
        // A missing file is dropped and the next task is tried at once; each consecutive missing
        // file adds one level of recursion.
        if (!file.exists()) {
            TaskServiceUtil.removeTask(task)
            uploadObject()
            return
        }
        val type = task["type"]
        var rotation = "0"
        var callbackUrl = task["ossCallbackUrl"] as? String
        // 网页端发起的上传使用 object 字段回调
        var isWebUpload = false
        val stsTokenParams: StsToken?

        if (!callbackUrl.isNullOrBlank()) {
            val accessKeyId = task["accessKeyId"] as? String
            val accessKeySecret = task["accessKeySecret"] as? String
            val stsToken = task["stsToken"] as? String
            val webType = task["webType"] as? Int
            stsTokenParams = StsToken(
                "200",
                accessKeyId,
                accessKeySecret,
                stsToken
            )
            // webType 2 switches the callback body below to an "object" key in place of "uri".
            if (webType == 2) {
                isWebUpload = true
            }
        } else {
            // Without a task callback, the default Config URL is used and no token is passed, so
            // UploadUtils gets no credentials from the task.
            callbackUrl = Config.OSSCallbackUrl
            stsTokenParams = null
        }

        // The escaped placeholders stay literal in the string; the storage service fills bucket,
        // object, size, imageInfo and the x: custom values when it calls callbackUrl.
        val callbackParams: MutableMap<String, String?> = object : HashMap<String, String?>() {
            init {
                put("callbackUrl", callbackUrl)
                put("callbackBodyType", "application/json")
                if (!isWebUpload) {
                    // Type 1 (image) adds width, height and rotation, type 2 (audio) adds
                    // duration, and any other type gets both rotation and duration.
                    if (type == 1) {
                        put(
                            "callbackBody",
                            "{\"bucket\":\${bucket},\"uri\":\${object},\"size\":\${size},\"height\":\${imageInfo.height},\"width\":\${imageInfo.width},\"type\":\${x:type},\"rotation\":\${x:rotation}}"
                        )
                    } else if (type == 2) {
                        put(
                            "callbackBody",
                            "{\"bucket\":\${bucket},\"uri\":\${object},\"size\":\${size},\"type\":\${x:type},\"duration\":\${x:duration}}"
                        )
                    } else {
                        put(
                            "callbackBody",
                            "{\"bucket\":\${bucket},\"uri\":\${object},\"size\":\${size},\"type\":\${x:type},\"rotation\":\${x:rotation},\"duration\":\${x:duration}}"
                        )
                    }
                } else {
                    if (type == 1) {
                        put(
                            "callbackBody",
                            "{\"bucket\":\${bucket},\"object\":\${object},\"size\":\${size},\"height\":\${imageInfo.height},\"width\":\${imageInfo.width},\"type\":\${x:type},\"rotation\":\${x:rotation}}"
                        )
                    } else if (type == 2) {
                        put(
                            "callbackBody",
                            "{\"bucket\":\${bucket},\"object\":\${object},\"size\":\${size},\"type\":\${x:type},\"duration\":\${x:duration}}"
                        )
                    } else {
                        put(
                            "callbackBody",
                            "{\"bucket\":\${bucket},\"object\":\${object},\"size\":\${size},\"type\":\${x:type},\"rotation\":\${x:rotation},\"duration\":\${x:duration}}"
                        )
                    }
                }
            }
        }
        // Supplies the x: values that the callback body refers to; for type 1 it also stores
        // rotation, which later events read.
        val paramsMap: MutableMap<String, String?> = object : HashMap<String, String?>() {
            init {
                put("x:type", task["type"].toString())
                if (type == 1) {
                    rotation = task["rotation"].toString()
                    put("x:rotation", rotation)
                } else if (type == 2) {
                    put("x:duration", task["duration"].toString())
                } else if (type == 3) {
                    put("x:rotation", "0")
                    put("x:duration", task["duration"].toString())
                }
            }
        }
        //上传文件
        val uploadModel = UploadFile(
            localUri,
            path,
            remoteUrl,
            if (type == 1) FileType.IMAGE else if (type == 2) FileType.AUDIO else FileType.VIDEO,
            callbackParams,
            paramsMap
        )
        // The task is removed whether the upload succeeds or fails, and uploadObject then moves to
        // the next one, so a failure does not stop the queue.
        UploadUtils.uploadFileSD(uploadModel, userId, object : UploadUtils.CallBackInterface {
            override fun callBackFunction(isSuccess: Boolean, path: String, id: Int) {
                TaskServiceUtil.removeTask(task)
                if (isSuccess) {
                    if (type == 1) {
                        RxBus.get().post(
                            CommonEvent(
                                CommonEvent.UploadId,
                                PublishImageData(null, path, id, rotation.toInt(), 1, 0, false, false)
                            )
                        )
                    } else if (type == 2) {
                        RxBus.get().post(CommonEvent(CommonEvent.UploadAudioId, id))
                    } else {
                        RxBus.get().post(CommonEvent(CommonEvent.UploadVideoId, id))
                        // After removing the task, an empty queue means this was the last upload,
                        // so the cropped-video folder is deleted.
                        if (TaskServiceUtil.getTask() == null) {
                            FileUtils.deleteCropVideoDir()
                        }
                    }
                } else {
                    RxBus.get().post(CommonEvent(CommonEvent.UploadFail))
                }
                uploadObject()
            }
        }, { request, currentSize, totalSize ->
            val p = (currentSize.toFloat() / totalSize * 100).toLong()
            if (type == 1) {
                // Image progress carries the local uri, rotation and percent in PublishImageData;
                // audio and video post the percent alone.
                RxBus.get().post(
                    CommonEvent(
                        CommonEvent.UploadProgress,
                        PublishImageData(localUri.toString(), null, null, rotation.toInt(), 1, p, false, false)
                    )
                )
            } else if (type == 2) {
                RxBus.get().post(CommonEvent(CommonEvent.UploadAudioProgress, p))
            } else {
                RxBus.get().post(CommonEvent(CommonEvent.UploadVideoProgress, p))
            }
        }, stsTokenParams)
    }

    /**
     * Started intents do no work here; uploads run only through the binder.
     */
    override fun onHandleIntent(intent: Intent?) {

    }
}
