/*
 * Downloads a URL with OkHttp and reports progress, success or failure through OnDownloadListener.
 * downloadFile writes the body to a plain file path, wraps it so that onDownloading receives whole
 * percentages, and deletes the partial file on any error. downloadFileTargetQ instead inserts a
 * MediaStore row chosen from a directory name, streams the body into that row's output stream, and
 * removes the row if the copy throws. Each call builds its own OkHttpClient, and response
 * callbacks run on OkHttp's background threads rather than the caller's thread.
 */
package com.obviro.parent.utils

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.obviro.library.app.LibApplication
import io.github.lizhangqu.coreprogress.ProgressHelper
import io.github.lizhangqu.coreprogress.ProgressUIListener
import io.sentry.Sentry
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

object HttpUtils {
    fun downloadFile(url: String, path: String, listener: OnDownloadListener) {
        // Blank strings and anything not starting with "http" (which also admits "https") are
        // rejected before any network work, so in that case the failure callback runs
        // synchronously on the caller's thread.
        if (url.isBlank() || !url.startsWith("http")) {
            listener.onDownloadFailed()
            return
        }

        val client = OkHttpClient()
        // Request.Builder.url throws IllegalArgumentException for a malformed URL such as
        // "http//x"; catching it turns that into a failure callback instead of a crash.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadFailed()
            return
        }

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                // Created outside the try so that the catch can delete a partly written file.
                val file = File(path)
                try {
                    response.use { res ->
                        if (!res.isSuccessful) {
                            listener.onDownloadFailed()
                            // Returning from inside use still closes the response.
                            return
                        }

                        val body = res.body
                        if (body == null) {
                            listener.onDownloadFailed()
                            return
                        }

                        val responseBody = ProgressHelper.withProgress(body, object : ProgressUIListener() {
                            override fun onUIProgressChanged(numBytes: Long, totalBytes: Long, percent: Float, speed: Float) {
                                // The code treats percent as a fraction from 0 to 1, so 0.375
                                // becomes 37; because toInt truncates, 100 is reported only when
                                // the fraction is exactly 1.0.
                                listener.onDownloading((percent * 100).toInt())
                            }
                        })

                        // Remove any old file and ensure parent directory exists
                        file.delete()
                        // The mkdirs result is ignored; if the directory cannot be created, sink()
                        // throws and the catch reports the failure.
                        file.parentFile?.mkdirs()

                        // The inner use closes the source first, then the outer use closes the
                        // buffered sink, flushing any remaining bytes to disk before the size
                        // check below.
                        file.sink().buffer().use { sink ->
                            responseBody.source().use { source ->
                                source.readAll(sink)
                            }
                        }

                        // A zero-length body passes readAll without error, so this check turns it
                        // into a failure; throwing sends it through the catch, which deletes the
                        // empty file.
                        if (!file.isFile || file.length() == 0L) {
                            throw IOException("Downloaded file is empty")
                        }

                        // This method reports the path String, while downloadFileTargetQ reports a
                        // Uri, so receivers of onDownloadSuccess must check the type.
                        listener.onDownloadSuccess(path)
                    }
                } catch (e: Exception) {
                    // Any exception raised in the block, including one thrown from a listener
                    // callback, ends here and removes the file.
                    file.delete()
                    listener.onDownloadFailed()
                }
            }
        })
    }

    /**
     * The URL is not prechecked here; a malformed URL throws from the builder and is handled by
     * the outer catch, which also reports it to Sentry.
     */
    fun downloadFileTargetQ(url: String, inserType: String, fileName: String, listener: OnDownloadListener) {
        val client = OkHttpClient()
        try {
            val request = Request.Builder()
                .url(url)
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    listener.onDownloadFailed()
                }

                override fun onResponse(call: Call, response: Response) {
                    // Holds the row to roll back: it is set only after insert succeeds and cleared
                    // just before success, so the catch deletes a row only when the copy did not
                    // finish.
                    var insertedUri: Uri? = null
                    try {
                        response.use { res ->
                            if (!res.isSuccessful) {
                                listener.onDownloadFailed()
                                return
                            }

                            val body = res.body
                            if (body == null) {
                                listener.onDownloadFailed()
                                return
                            }

                            val contentValues = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                put(MediaStore.MediaColumns.MIME_TYPE, FileUtils.getMimeType(fileName))
                                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                            }

                            // inserType is compared with Environment directory names: Pictures,
                            // Movies and Music go to the image, video and audio collections, and
                            // any other value goes to MediaStore.Downloads, which exists only from
                            // API 29.
                            val uri = when (inserType) {
                                Environment.DIRECTORY_PICTURES -> LibApplication.instance.contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )

                                Environment.DIRECTORY_MOVIES -> LibApplication.instance.contentResolver.insert(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )

                                Environment.DIRECTORY_MUSIC -> LibApplication.instance.contentResolver.insert(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )

                                else -> LibApplication.instance.contentResolver.insert(
                                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )
                            }

                            // insert returns null when the provider could not create a row, so
                            // there is nothing to clean up.
                            if (uri == null) {
                                listener.onDownloadFailed()
                                return
                            }

                            insertedUri = uri
                            val output = LibApplication.instance.contentResolver.openOutputStream(uri)
                            if (output == null) {
                                // The row already exists here, and insertedUri cleanup runs only
                                // in the catch, so the row is deleted explicitly before reporting
                                // failure.
                                LibApplication.instance.contentResolver.delete(uri, null, null)
                                listener.onDownloadFailed()
                                return
                            }

                            body.byteStream().use { input ->
                                output.use { fileOutStream ->
                                    val buffer = ByteArray(determineBufferSize(body.contentLength()))
                                    var bytesRead: Int
                                    while (input.read(buffer).also { bytesRead = it } != -1) {
                                        fileOutStream.write(buffer, 0, bytesRead)
                                    }
                                    fileOutStream.flush()
                                }
                            }

                            // Cleared before the callback so that an exception thrown from
                            // onDownloadSuccess does not delete the finished entry.
                            insertedUri = null
                            listener.onDownloadSuccess(uri)
                        }
                    } catch (e: Exception) {
                        // runCatching keeps a failing delete from preventing the failure callback
                        // and the Sentry report.
                        insertedUri?.let { runCatching { LibApplication.instance.contentResolver.delete(it, null, null) } }
                        listener.onDownloadFailed()
                        Sentry.capture(e)
                    }
                }

            })
        } catch (e: Exception) {
            // Catches errors raised before the call is enqueued, such as an invalid URL rejected
            // by Request.Builder.
            listener.onDownloadFailed()
            Sentry.capture(e)
            e.printStackTrace()
        }
    }

    /**
     * Picks the copy buffer size from the announced body length: 500,000 bytes gives 4096,
     * 5,000,000 gives 8192, 20,000,000 gives 16384, and an unknown length of -1 gives 4096.
     */
    internal fun determineBufferSize(contentLength: Long): Int {
        return when {
            contentLength < 1024 * 1024 -> 4096 // Small file: 4KB buffer
            contentLength < 10 * 1024 * 1024 -> 8192 // Medium file: 8KB buffer
            else -> 16384 // Large file: 16KB buffer
        }
    }

    /**
     * onDownloadSuccess receives a String path from downloadFile or a Uri from
     * downloadFileTargetQ; onDownloading is sent only by downloadFile.
     */
    interface OnDownloadListener {
        fun onDownloading(progress: Int)
        fun onDownloadSuccess(result: Any)
        fun onDownloadFailed()
    }
}
