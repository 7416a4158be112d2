/*
 * Saves bitmaps and downloaded images or videos to the app cache, the gallery or the app's
 * external files folder, keeps a URL-keyed cache of original images, measures and clears the cache
 * folders, and shares files through a FileProvider chooser. The cache file for a URL is named from
 * the URL's MD5. saveImageToCache downloads into a uniquely named temporary file and moves it into
 * place only after success, posting progress and results through runOnMain. The gallery methods
 * branch on Android Q: below Q they write under external storage and broadcast a media scan, and
 * from Q on they go through MediaStore or HttpUtils.downloadFileTargetQ. The download-based
 * methods return at once, and their results arrive later in HttpUtils listener callbacks.
 */
package com.obviro.parent.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil

import androidx.core.content.FileProvider

import com.obviro.library.app.LibApplication
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.UiThreadExecutor
import com.obviro.parent.R
import com.obviro.parent.common.DataListener
import com.obviro.parent.global.IApplication

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.net.URLConnection

object FileUtils {

    /**
     * Writes bmp as a quality-100 JPEG into externalCacheDir, named by the current millisecond
     * time, and asks the media scanner to index it. Returns the file's path, or "" when compress
     * reports false or an IOException is caught. The scan broadcast is sent whether or not
     * compress succeeded.
     */
    fun saveBitmapToCache(context: Context, bmp: Bitmap): String {
        var filePath = ""
        val filePic =
            File(context.externalCacheDir?.absolutePath, System.currentTimeMillis().toString() + ".jpg")
        try {
            val success = FileOutputStream(filePic).use { fos ->
                val compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                compressed
            }
            val uri = Uri.fromFile(filePic)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            filePath = if (success) {
                filePic.path
            } else {
                ""
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return filePath
    }

    /**
     * Delivers a local path for url through listener as (path, progress), where 100 means the file
     * is complete and 0..99 are in-progress reports. Checks run in order: a blank or non-http URL
     * fails, an existing non-empty cache file is returned at once without network, and only then
     * is network availability checked. Every callback is posted through runOnMain.
     */
    fun saveImageToCache(context: Context, url: String, listener: SingleCallback<String, Int>, onFailed: () -> Unit = {}) {
        if (url.isBlank() || !url.startsWith("http")) {
            runOnMain(onFailed)
            return
        }

        val cacheFile = getOriginalImageCacheFile(context, url)
        if (cacheFile.isValidCache()) {
            runOnMain {
                listener.onSingleCallback(cacheFile.path, 100)
            }
            return
        }

        if (!NetworkUtil.checkNetwork()) {
            runOnMain(onFailed)
            return
        }

        // The nanoTime suffix keeps a partial download from ever looking like a valid cache file.
        // It also lets two requests for the same URL write to separate files.
        val tempFile = File(
            cacheFile.parentFile,
            "${cacheFile.name}.${System.nanoTime()}.download"
        )
        HttpUtils.downloadFile(url, tempFile.path, object : HttpUtils.OnDownloadListener {
            override fun onDownloadSuccess(result: Any) {
                // Another request may already have finished the same URL; then this copy is
                // discarded and the existing cache counts as success.
                val success = if (cacheFile.isValidCache()) {
                    tempFile.delete()
                    true
                } else {
                    tempFile.moveToCache(cacheFile)
                }
                runOnMain {
                    if (success) {
                        listener.onSingleCallback(cacheFile.path, 100)
                    } else {
                        onFailed()
                    }
                }
            }

            override fun onDownloading(progress: Int) {
                runOnMain {
                    // Clamped so that only the success path reports 100; for example, a 100
                    // reported during transfer is passed on as 99.
                    listener.onSingleCallback(cacheFile.path, progress.coerceIn(0, 99))
                }
            }

            override fun onDownloadFailed() {
                tempFile.delete()
                runOnMain(onFailed)
            }

        })
    }

    /**
     * Synchronous lookup that never downloads. onComplete runs on the caller's thread with the
     * cached path, or with "" when the URL is not http or no non-empty cache file exists.
     */
    fun getImageFromCache(context: Context, url: String, listener: DataListener<in String>) {
        if (url.isBlank() || !url.startsWith("http")) {
            listener.onComplete("")
            return
        }

        val cacheFile = getOriginalImageCacheFile(context, url)
        listener.onComplete(if (cacheFile.isValidCache()) cacheFile.path else "")
    }

    /**
     * The same URL always maps to the same name, original_<md5>.jpg, so saveImageToCache and
     * getImageFromCache agree on the location. Falls back to the internal cacheDir when
     * externalCacheDir is null.
     */
    private fun getOriginalImageCacheFile(context: Context, url: String): File {
        val parentDir = context.externalCacheDir ?: context.cacheDir
        return File(parentDir, "original_${url.getMD5Value()}.jpg")
    }

    /**
     * A zero-length file, such as one created but never written, counts as absent.
     */
    private fun File.isValidCache(): Boolean {
        return isFile && length() > 0
    }

    /**
     * Tries a rename first. If rename returns false it copies with overwrite and deletes the
     * source. Returns whether the target ends up non-empty. On IOException both files are deleted
     * so no half-written cache stays behind.
     */
    private fun File.moveToCache(targetFile: File): Boolean {
        if (!isValidCache()) {
            return false
        }

        return try {
            targetFile.parentFile?.mkdirs()
            if (!renameTo(targetFile)) {
                copyTo(targetFile, overwrite = true)
                delete()
            }
            targetFile.isValidCache()
        } catch (_: IOException) {
            delete()
            targetFile.delete()
            false
        }
    }

    /**
     * Posts the task to the UI thread with the tag "OriginalImage" and no delay, so listener code
     * may update views.
     */
    private fun runOnMain(task: () -> Unit) {
        UiThreadExecutor.runTask("OriginalImage", task, 0L)
    }

    /**
     * Starts a download of url into the gallery; a null url is ignored. The file is named by the
     * current millisecond time plus .jpg, or .mp4 when isVideo is set. Success shows a toast,
     * while progress and failure are ignored.
     */
    fun saveImgVideoToGallery(url: String?, imageRotation: Int = 0, isVideo: Boolean = false) {
        if (url == null) {
            return
        }
        var fileName: String
        val storePath: String
        // Below Q the file goes into a fixed folder under the external storage root, created if
        // missing, and is then scanned so the gallery lists it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            storePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "bridelin"
            val appDir = File(storePath)
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            fileName = String.format(if (!isVideo) "%s.jpg" else "%s.mp4", System.currentTimeMillis())
            val file = File(appDir, fileName)
            if (isVideo) {
                var str = IApplication.context.getString(R.string.video_downloading)
                ToastUtils.toast(str)
            }
            HttpUtils.downloadFile(url, file.path, object : HttpUtils.OnDownloadListener {
                override fun onDownloadSuccess(result: Any) {
                    // 旋转图片
                    if (imageRotation != 0) {
                        // The downloaded file is rewritten in place before the scan, so the
                        // gallery indexes the rotated image.
                        adjustLocalImageRotation(file.path, imageRotation)
                    }
                    IApplication.context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)
                        )
                    )
                    val str = IApplication.context.getString(R.string.save_success)
                    ToastUtils.toast(str)
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed() {

                }
            })
        } else {
            fileName = String.format(if (!isVideo) "%s.jpg" else "%s.mp4", System.currentTimeMillis())
            // From Q on, the Pictures or Movies collection is chosen and passed with the name to
            // downloadFileTargetQ. imageRotation is not applied on this path.
            var type = Environment.DIRECTORY_PICTURES
            if (isVideo) {
                val s = IApplication.context.getString(R.string.video_downloading)
                ToastUtils.toast(s)
                type = Environment.DIRECTORY_MOVIES
            }
            HttpUtils.downloadFileTargetQ(url, type, fileName, object : HttpUtils.OnDownloadListener {
                override fun onDownloadSuccess(result: Any) {
                    val str = IApplication.context.getString(R.string.save_success)
                    ToastUtils.toast(str)
                }

                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadFailed() {
                }
            })
        }
    }

    /**
     * Returns an absolute file path below Q, a content URI string from Q on, or "" for a null
     * bitmap or a failure. Failures caught here show the create_image_fail toast.
     */
    fun saveImgToGallery(bitmap: Bitmap?): String {
        if (bitmap == null) {
            return ""
        }
        var fileName: String
        val storePath: String
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            storePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "bridelin"
            val appDir = File(storePath)
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            fileName = String.format("%s.jpg", System.currentTimeMillis())
            val file = File(appDir, fileName)
            return try {
                file.createNewFile()
                BufferedOutputStream(FileOutputStream(file)).use { bos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                }
                IApplication.context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
                file.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                val toastMsg = IApplication.context.getString(R.string.create_image_fail)
                ToastUtils.toast(toastMsg)
                ""
            }
        }
        // From Q on, a MediaStore row is inserted first and the JPEG is then streamed into its
        // URI. If the stream cannot be opened or writing throws, the row is deleted so no empty
        // entry remains. A null uri from insert falls through to "".
        fileName = String.format("%s.jpg", System.currentTimeMillis())
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(fileName))
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        val uri = IApplication.context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        try {
            uri?.let {
                val outputStream: OutputStream? = IApplication.context.contentResolver.openOutputStream(uri)
                if (outputStream == null) {
                    IApplication.context.contentResolver.delete(uri, null, null)
                    return ""
                }
                outputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                return it.toString()
            }


        } catch (e: Exception) {
            e.printStackTrace()
            uri?.let { IApplication.context.contentResolver.delete(it, null, null) }
            val toastMsg = IApplication.context.getString(R.string.create_image_fail)
            ToastUtils.toast(toastMsg)
        }
        return ""
    }

    /**
     * Writes bitmap into a shareData folder under the app's external files directory. Every
     * existing plain file there is deleted first, so the folder holds only the newest image;
     * subfolders are left alone. Returns null for a null bitmap or on IOException.
     */
    fun saveImgToExternalFilesDir(bitmap: Bitmap?): File? {
        if (bitmap == null) {
            return null
        }
        try {

            val fileName = "img_" + System.currentTimeMillis() + ".jpg"
            val appDir = File(LibApplication.instance.getExternalFilesDir(null), "shareData")
            if (!appDir.exists()) {
                appDir.mkdirs()
            } else {
                appDir.listFiles().forEach {
                    if (it.isFile) {
                        // 删除文件
                        it.delete()
                    }
                }
            }

            val file = File(appDir, fileName)
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            }
            return file
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Decodes localPath, rotates the bitmap with BitmapUtils.rotateBitmap and overwrites the same
     * file as a quality-100 JPEG. Opening the FileOutputStream truncates the file before anything
     * is written. An IOException is only logged.
     */
    fun adjustLocalImageRotation(localPath: String, rotation: Int) {
        val bitmap = BitmapFactory.decodeFile(localPath)
        val bitmapNew = BitmapUtils.rotateBitmap(bitmap, rotation)
        val file = File(localPath)
        try {
            FileOutputStream(file).use { bos ->
                bitmapNew?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * 清除本应用的缓存
     *
     */
    fun clearAllCache(context: Context) {
        // The external cache is deleted only while external storage is mounted. deleteDir also
        // removes each directory itself, not just its contents.
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 递归删除目录及其内容，传入文件时直接删除该文件
     */
    fun deleteDir(dir: File?): Boolean {
        // Deletes depth-first, because a non-empty directory cannot be deleted. It stops at the
        // first child that fails and returns false, leaving the remaining children and dir in
        // place. A null dir returns false.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success =
                    deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir?.delete() ?: false
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return 文件夹大小 包括子文件夹
     */
    private fun getFolderSize(file: File): Double {
        // Adds the byte lengths of all regular files, recursing into subfolders. On any exception
        // it logs and returns the sum gathered so far.
        var size = 0.0
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length().toDouble()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     *
     * @param size 获取文件夹大小 单位b
     * @return 自动适配单位的大小，并以字符串形式返回
     */
    private fun getFormatSize(size: Double): String {
        // Divides by 1024 at each step and uses the first unit whose value is under 1, rounding
        // half-up to two decimals. For example, 1,572,864 bytes gives 1536 K, then 1.5 M, and then
        // 1.5/1024 < 1 returns "1.50M". Sizes under 1024 bytes print the raw double, such as
        // "512.0B".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "${size}B"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building from toString uses the double's short decimal form rather than its exact
            // binary expansion before rounding.
            val result1 = BigDecimal(kiloByte.toString())
            return "${result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return "${result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}M"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return "${result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}G"
        }

        val result4 = BigDecimal(teraBytes)
        return  "${result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}T"
    }

    /**
     * 通过递归获取缓存目录下所有文件的大小
     *
     * @param context 上下文
     * @return 目录大小
     */
    fun getTotalCacheSize(context: Context): String {
        // Adds the internal cache and, when external storage is mounted and externalCacheDir is
        // non-null, the external cache, then formats the total.
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let {
                cacheSize += getFolderSize(it)
            }
        }
        return getFormatSize(cacheSize)
    }

    /**
     * The returned path ends with a separator, so callers can append a file name directly.
     */
    fun getAudioPath(): String {
        return LibApplication.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + '/'
    }

    fun getAudioWebPath(): String {
        return LibApplication.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/web/"
    }

    private fun getFileDownloadPath(): String {
        return LibApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + '/'
    }

    /**
     * Returns crop/video/ under the external cache; deleteCropVideoDir removes this same path.
     */
    fun geCropVideoPath(): String {
        return LibApplication.instance.externalCacheDir?.absolutePath + "/crop/video/"
    }

    fun deleteCropVideoDir() {
        val file = File(LibApplication.instance.externalCacheDir?.absolutePath + "/crop/video/")
        if (file.exists()){
            deleteDir(file)
        }
    }

    fun downloadFileAndShare(context: Context, toDownloadUrl: String, path: String, fileName: String? = null) {
        val name = when {
            fileName.isNullOrBlank() -> URLUtil.guessFileName(toDownloadUrl, null, null)
            else -> fileName
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            val fullPath = path + File.separator + name
            HttpUtils.downloadFile(
                toDownloadUrl,
                fullPath,
                object : HttpUtils.OnDownloadListener {
                    override fun onDownloading(progress: Int) {
                    }

                    override fun onDownloadSuccess(result: Any) {
                        val savedFile = File(fullPath)
                        val uri = Uri.fromFile(savedFile)
                        context.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri
                            )
                        )
                        shareFile(context, savedFile)
                    }

                    override fun onDownloadFailed() {
                    }
                })
        } else {
            val type = Environment.DIRECTORY_DOWNLOADS
            HttpUtils.downloadFileTargetQ(toDownloadUrl, type, name, object : HttpUtils.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadSuccess(result: Any) {
                    if (result !is Uri){
                        return
                    }
                    val filePath = getFilePathFromUriAboveQ(context, result)
                    val file = filePath?.let { File(it) }
                    if (file!= null && file.exists()){
                        shareFile(context, file)
                    }
                }

                override fun onDownloadFailed() {
                }
            })
        }
    }

    /**
     * Android Q 及以上 获取文件真实地址
     */
    private fun getFilePathFromUriAboveQ(context: Context, uri: Uri): String? {
        // Reads the DATA column of the first row. Returns null if the query returns null or has no
        // rows; getColumnIndexOrThrow throws if the column is absent.
        val projection = arrayOf(MediaStore.Downloads.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Downloads.DATA))
            }
        }
        return null
    }

    /**
     * Shows a toast and returns when file is null or missing. Otherwise it wraps the file in a
     * FileProvider content URI, sets the MIME type from the file name and grants read permission
     * to the receiving app. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the chooser.
     */
    fun shareFile(context: Context, file: File?) {
        if (file == null || !file.exists()) {
            ToastUtils.toast("分享文件不存在")
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        //图片、PDF、文档均可
        val uri =
            FileProvider.getUriForFile(context, "com.bridelin.parent.appFileProvider", file)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        val shareType = getMimeType(file.name)
        intent.type = shareType
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享文件"))
    }

    fun getMimeType(fileName: String): String {
        val fileNameMap = URLConnection.getFileNameMap()
        val contentTypeFor: String? = fileNameMap.getContentTypeFor(fileName)
        return contentTypeFor ?: "*/*"
    }

    /**
     * Returns true when the video is at least 3840x2160 in either orientation. For example, a
     * portrait 2160x3840 video counts, but 3840x2000 does not. Missing width or height metadata
     * gives false. The retriever is released in finally, even when setDataSource or toInt throws.
     */
    fun is4KVideo(context: Context, uri: Uri): Boolean {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            if (width != null && height != null) {
                val w = width.toInt()
                val h = height.toInt()
                return (w >= 2160 && h >= 3840) || (w >= 3840 && h >= 2160)
            }
            return false
        } finally {
            retriever.release()
        }
    }

    /**
     * Uses the same authority as shareFile. Returns null when file is null or does not exist.
     */
    fun getFileUri(context: Context, file: File?): Uri? {
        return if (file != null && file.exists()){
            FileProvider.getUriForFile(context, "com.bridelin.parent.appFileProvider", file)
        }else{
            null
        }
    }
}
