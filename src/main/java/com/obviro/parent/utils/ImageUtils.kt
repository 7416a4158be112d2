/*
 * Stateless image helpers that read EXIF rotation, check a GIF suffix, render a laid-out View to
 * an RGB_565 bitmap, download a bitmap and classify image shape; no state is shared between calls.
 */
package com.obviro.parent.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ExifInterface
import android.view.View

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

object ImageUtils {
    /**
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees. An unreadable file, a missing
     * tag (-1) or a mirrored orientation all yield 0.
     */
    fun getExifOrientation(filepath: String): Int {
        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(filepath)
        } catch (ioe: IOException) {
            LogUtils.d("cannot read exif$ioe")
        }
        if (ei != null) {
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
            when (orientation) {
                ExifInterface.ORIENTATION_UNDEFINED -> return 0
                ExifInterface.ORIENTATION_NORMAL -> return 0
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90
                ExifInterface.ORIENTATION_ROTATE_180 -> return 180
                ExifInterface.ORIENTATION_ROTATE_270 -> return 270
            }
        }
        return 0
    }

    fun isGif(url: String): Boolean {
        var result = false
        // Suffix test that ignores case and needs no dot, so any string ending in those letters,
        // such as "a.GIF", matches; an empty string gives false.
        if (url.isNotEmpty() && url.lowercase(Locale.getDefault()).endsWith("gif"))
            result = true
        return result
    }

    fun createBitmap(v: View): Bitmap {
        // The view must already be measured, because Bitmap.createBitmap rejects a zero width or
        // height. RGB_565 has no alpha, so the white fill gives transparent areas a white
        // backdrop.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        return bmp
    }

    fun createPureBitmap(v: View): Bitmap {
        // Same as createBitmap but without the white fill, so only what the view draws is painted.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp)
        v.draw(canvas)
        return bmp
    }

    fun getBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        // The caller joins this thread, so it blocks until the download ends; a malformed URL or
        // an IOException leaves the result null.
        Thread {
            val myFileUrl: URL?
            try {
                myFileUrl = URL(url)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                return@Thread
            }
            try {
                val conn = myFileUrl?.openConnection() as HttpURLConnection
                conn.doInput = true
                conn.connect()
                val inputStream = conn.inputStream
                bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.apply { start(); join() }
        return bitmap
    }

    fun calcImageSizeRate(width: Double, height: Double, rotation: Int): Int {
        var width = width
        var height = height
        if (rotation == 90 || rotation == 270) {
            // Quarter turns swap the sides: run returns the old height while its block sets height
            // to the old width. For example, 400x300 at 90 becomes 300x400 and yields 0 (taller),
            // 1 means square and 2 wider.
            width = height.run { height = width; this }
        }
        var layout = 0
        if (width > height) {
            layout = 2
        } else if (width == height) {
            layout = 1
        }
        return layout
    }
}
