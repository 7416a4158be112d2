/*
 * Keeps a queue of upload tasks as a JSON list of maps in the upload_tasks preference, and drives
 * UploadObjectService through it. startTask merges new tasks into the stored queue without
 * duplicates. It then binds the service, or asks the current binder to start uploading. getTask
 * reads the head of the queue and removeTask deletes one entry, while cancel and a failed service
 * start tear the service down.
 */
package com.obviro.parent.upload

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.google.gson.Gson
import com.obviro.library.app.LibApplication
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.Preference

object TaskServiceUtil {
    private var mBinder: UploadObjectService.FileUploadBinder? = null
    private var uploadTasks: String by Preference("upload_tasks", "")

    fun startTask(mActivity: Activity, tasks: List<Map<String, Any?>>) {
        // Stored tasks come first, then new ones, each kept only if its key is unseen. For stored
        // [a] and new [a, b] by local_url, the result is [a, b] with the stored a. Tasks with a
        // null key are always added.
        val mergedTasks = mutableListOf<Map<String, Any?>>()
        val seenTaskKeys = linkedSetOf<String>()
        (JsonToMapList.getList(uploadTasks) ?: ArrayList()).forEach { task ->
            val key = taskKey(task)
            if (key == null || seenTaskKeys.add(key)) {
                mergedTasks.add(task)
            }
        }
        tasks.forEach { task ->
            val key = taskKey(task)
            if (key == null || seenTaskKeys.add(key)) {
                mergedTasks.add(HashMap(task))
            }
        }
        uploadTasks = Gson().toJson(mergedTasks)
        // The queue is saved before this check, so while an upload is running the new tasks stay
        // stored and nothing else is started.
        if (mBinder?.isUploading() == true) {
            return
        }

        if (!isServiceRunning(mActivity, UploadObjectService::class.java.name)) {
            var intent = Intent(LibApplication.getInstance(), UploadObjectService::class.java)
            LibApplication.getInstance().bindService(
                intent, mUploadServiceConn,
                Context.BIND_AUTO_CREATE
            )
        } else {
            mBinder?.startUpload()

        }
    }

    // A task is identified by its local path, or else by its whole sorted content
    private fun taskKey(task: Map<String, Any?>): String? {
        // For the fallback, toSortedMap makes two maps with the same entries in any order give the
        // same key. If serialization throws, the key is null and the task is never deduplicated.
        task["local_url"]?.toString()?.takeIf { it.isNotBlank() }?.let { return it }
        return try {
            Gson().toJson(task.toSortedMap())
        } catch (e: Exception) {
            null
        }
    }

    private val mUploadServiceConn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mBinder = service as UploadObjectService.FileUploadBinder
            // If startService() returns false, the service is unbound and stopped instead of
            // uploading.
            if (mBinder?.startService()!!) {
                mBinder?.startUpload()
            } else {
                stopService()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBinder = null
        }
    }

    private fun stopService() {
        try {
            mBinder = null
            LibApplication.getInstance().unbindService(mUploadServiceConn)
            LibApplication.getInstance().stopService(
                Intent(
                    LibApplication.getInstance(),
                    UploadObjectService::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancel() {
        mBinder?.cancel()
        stopService()
    }

    private fun isServiceRunning(mContext: Context?, className: String?): Boolean {
        var isRunning = false
        val activityManager =
            mContext!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val servicesList =
            activityManager.getRunningServices(30)
        // Only the first 30 running services that ActivityManager reports are compared with the
        // class name.
        val l: Iterator<*> = servicesList.iterator()
        while (l.hasNext()) {
            val si = l.next() as ActivityManager.RunningServiceInfo
            if (className == si.service.className) {
                isRunning = true
            }
        }
        return isRunning
    }

    fun getTask(): HashMap<String, Any>? {
        var taskList = JsonToMapList.getList(uploadTasks)
        if (taskList != null && taskList.isNotEmpty()) {
            return taskList[0]
        }
        return null
    }

    fun removeTask(task: HashMap<String, Any>) {
        var taskList: MutableList<HashMap<String, Any>>? =
            JsonToMapList.getList(uploadTasks)?.toMutableList()
        // Only the first entry whose local_url string matches is removed. If the stored list
        // cannot be parsed, nothing is written back.
        val taskKey = task["local_url"].toString()
        if (taskList != null) {
            for (index in 0 until taskList.size) {
                if (taskList[index]["local_url"].toString() == taskKey) {
                    taskList.removeAt(index)
                    break
                }
            }
            uploadTasks = Gson().toJson(taskList)
        }
    }
}
