/*
 * Loads, scales, rotates, crops and encodes images. compress is the main path: it resolves the Uri
 * to a file path, reads the EXIF rotation, picks a JPEG quality from the file size, and decodes
 * the whole image. It then shrinks the image so the longer side is at most 4096 px, rotates it,
 * and passes the encoded bytes and final size to the listener. If decoding fails, the listener
 * gets the path back with a size of zero. The other functions are standalone helpers for
 * bounds-only size checks, centre cropping, PNG encoding and stepping quality down toward a byte
 * limit.
 */
package com.obviro.parent.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import com.obviro.parent.global.IApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.math.max

object BitmapUtils {

    /** 不进行压缩的大小 */
    private const val NOT_COMPRESS_SIZE = 1.5 * 1024 * 1024

    /** 进行压缩的最大高度 */
    private const val MAX_HEIGHT = 1024 * 4

    fun compress(uri: Uri, listener: OnCompressFinishListener) {

        val imgPath = uri.getRealPath()
        // 获取图片旋转角度
        val degree = ImageUtils.getExifOrientation(imgPath)
        val file = File(imgPath)
        var bitmap: Bitmap? = null

        val options = BitmapFactory.Options()

        // The clamp is needed because the lowest branch can exceed 100. For example, a file of 1.6
        // MB gives 1.5/1.6*120 = 112, which becomes 100.
        var quality = computeQuality(file.length())
        if (quality > 100) {
            quality = 100
        }

        try {
            options.inJustDecodeBounds = false
            // 加载图片
            bitmap = getBitmapFromUri(uri)
            if (bitmap != null) {
                // 如果照片原始尺寸非常大, 只适合进行手动缩放
                if (bitmap.height > MAX_HEIGHT || bitmap.width > MAX_HEIGHT) {
                    // The scale comes from the longer side. An 8000x6000 image gives 4096/8000 =
                    // 0.512 and becomes 4096x3072.
                    val realScale = MAX_HEIGHT.toFloat() / max(bitmap.height, bitmap.width)
                    bitmap =
                        scaleBitmap(bitmap, (bitmap.width * realScale).toInt(), (bitmap.height * realScale).toInt())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("exception", Unit)
        }

        if (bitmap != null) {
            // bitmap不为null, 说明加载成功
            // 进行图片旋转
            val rotateBitmap = rotateBitmap(bitmap, degree)
            val baos = ByteArrayOutputStream()
            rotateBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            listener.onCompressFinished(
                bytes = baos.toByteArray(),
                width = rotateBitmap?.width ?: 0,
                height = rotateBitmap?.height ?: 0
            )
            // Recycling waits until after the listener returns, because the bytes have already
            // been copied into the byte array.
            bitmap.recycle()
        } else {
            // Decode failure path: the caller gets the original file path with a 0x0 size and must
            // handle the image itself.
            listener.onCompressFinished(
                path = imgPath,
                width = 0,
                height = 0
            )
        }
    }

    @Throws(IOException::class)
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        // API 28 and above decode through ImageDecoder. Older versions stream through
        // BitmapFactory, which gives null if the resolver opens no stream.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(IApplication.instance.contentResolver, uri))
        } else {
            IApplication.instance.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
        }
    }

    private fun scaleBitmap(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // 计算缩放比例
        val scaleWidth = w.toFloat() / width
        val scaleHeight = h.toFloat() / height
        // 取得想要缩放的matrix参数
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * 按w:h的比例对图片进行居中裁剪
     */
    fun cropBitmap(bitmap: Bitmap, w: Float, h: Float): Bitmap? {
        // Finds the largest w:h rectangle that fits and centres it. For 4:3 on a 1000x1000 bitmap,
        // the first guess is width 1333. Since height 1000 > 1000/(4/3) = 750, the width stays
        // 1000, the height becomes 750, and y = 125.
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        var destWidth: Float
        var destHeight: Float
        var x: Float
        var y: Float
        val finishedBitmap: Bitmap?
        if (w > h) {
            // 宽>高, 裁剪后高相等, 宽=w/h*高
            destHeight = height
            destWidth = w / h * destHeight
            if (height > width / (w / h)) {
                destWidth = width
                destHeight = destWidth / (w / h)
                x = 0F
                y = (height - destHeight) / 2
            } else {
                x = (width - destWidth) / 2
                y = 0f
            }
        } else if (w < h) {
            // 宽<高, 裁剪后宽相等, 高=h/w*宽
            destWidth = width
            destHeight = h / w * destWidth
            if (width > height / (h / w)) {
                destHeight = height
                destWidth = destHeight / (h / w)
                y = 0f
                x = (width - destWidth) / 2
            } else {
                y = (height - destHeight) / 2
                x = 0f
            }
        } else {
            // 宽=高
            if (width > height) {
                y = 0f
                destHeight = height
                destWidth = destHeight
                // 左右对称
                x = (width - destWidth) / 2
            } else {
                x = 0f
                destWidth = width
                destHeight = destWidth
                y = (height - destHeight) / 2
            }
        }
        try {
            // Offsets and sizes are truncated to Int. Any exception from createBitmap gives null
            // instead of a bitmap.
            finishedBitmap = Bitmap.createBitmap(
                bitmap,
                x.toInt(),
                y.toInt(),
                destWidth.toInt(),
                destHeight.toInt(),
                null,
                false
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return finishedBitmap
    }

    /**
     * 计算缩放比例, 取原始宽度与高度的最大值作为尺寸的衡量单位
     *
     * @param options    图片参数选项
     * @return InSample大小
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        // inSample大小
        var inSampleSize = 1
        val height = options.outHeight
        // Doubles the sample size until the longer side divided by it is at most 4096. A 10000 px
        // side tries 1 and then 2, and stops at 4 (2500).
        val width = max(options.outWidth, height)
        while (width / inSampleSize > MAX_HEIGHT) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    /**
     * 对图片进行旋转
     *
     * @param bitmap 原图
     * @param degrees 旋转角度
     * @return 旋转后的新图
     */
    fun rotateBitmap(bitmap: Bitmap?, degrees: Int): Bitmap? {
        // Rotates about the centre with filtering. createBitmap sizes the output to the rotated
        // bounds, so 90 or 270 degrees swap the width and height. The input is recycled, so
        // callers must not use it afterwards.
        if (degrees != 0 && bitmap != null) {
            val m = Matrix()
            m.setRotate(degrees.toFloat(), (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
            val converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
            bitmap.recycle()
            return converted
        }
        return bitmap
    }

    fun getImageScale(localPath: String): Float {
        val size = BitmapFactory.Options()
        size.inJustDecodeBounds = true
        BitmapFactory.decodeFile(localPath, size)
        // Only the bounds are decoded. A 1080x1920 image gives about 1.78.
        return size.outHeight.toFloat() / size.outWidth
    }

    /**
     * 将图片转换成Byte[]。
     */
    fun readByteArrayFromBitmap(bitmap: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        val bytes: ByteArray = output.toByteArray()
        output.close()
        return bytes
    }

    /**
     * 根据旋转角度判断图片的宽高关系
     * @return 宽>高返回2, 宽=高返回1, 否则返回0
     */
    fun getImageSizeRate(localPath: String, rotation: Int): Int {
        val size = BitmapFactory.Options()
        size.inJustDecodeBounds = true
        BitmapFactory.decodeFile(localPath, size)
        // 设备垂直, 交换宽和高
        var width = size.outWidth
        var height = size.outHeight
        // Only 90 and 270 swap the dimensions. Any other value, including a negative angle, is
        // treated as unrotated.
        if (rotation == 90 || rotation == 270) {
            width = size.outHeight
            height = size.outWidth
        }
        return when {
            width > height -> 2
            width == height -> 1
            else -> 0
        }
    }

    /**
     * 获取图片的宽高
     */
    fun getImageSize(context: Context, uri: Uri): Pair<Int, Int>? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        return try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
            // Only the bounds are decoded. The result is null unless both sizes are positive, and
            // any exception also gives null.
            if (options.outWidth > 0 && options.outHeight > 0) {
                Pair(options.outWidth, options.outHeight)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 压缩图片到目标大小以下
     */
    @Throws(IOException::class)
    fun compressBitmapToTargetSize(bitmap: Bitmap, maxSize: Long): ByteArray? {
        val outputStream = ByteArrayOutputStream()
        // Tries JPEG quality 95, 93 and so on down to 1, which is 48 attempts. It returns the
        // first encoding that fits maxSize, or null if even quality 1 is too large.
        var quality = 95

        while (quality > 0) {
            // reset() clears the buffer for each attempt. close() has no effect on a
            // ByteArrayOutputStream, so the stream stays usable across the loop.
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            val compressedBytes = outputStream.toByteArray()
            outputStream.close()

            if (compressedBytes.size <= maxSize) {
                return compressedBytes
            }

            // 逐步降低压缩质量
            quality -= 2
        }

        return null // 如果无法压缩到目标大小以下
    }

    /**
     * 计算压缩比例
     *
     * @param originSize 原始大小
     * @return 压缩质量
     */
    private fun computeQuality(originSize: Long): Int {

        // Every branch overwrites the starting value of 1000.
        var quality = 1000

        // The factor grows with each size band, so each band starts at about 100 and falls. A 3 MB
        // file (3,145,728 bytes) falls in the third band: 1572864/3145728*150 = 75. Files above 15
        // MB get a flat 25.
        if (originSize <= NOT_COMPRESS_SIZE) {
            // 1.5MB以内
            quality = 100
        } else if (originSize > NOT_COMPRESS_SIZE && originSize <= NOT_COMPRESS_SIZE * 1.5) {
            // 1.5 ~ 2.25MB
            quality = (NOT_COMPRESS_SIZE / originSize * 100 * 1.2).toInt()
        } else if (originSize > NOT_COMPRESS_SIZE * 1.5 && originSize <= NOT_COMPRESS_SIZE * 2.5) {
            // 2.25 ~ 3.75
            quality = (NOT_COMPRESS_SIZE / originSize * 100 * 1.5).toInt()
        } else if (originSize > NOT_COMPRESS_SIZE * 2.5 && originSize <= NOT_COMPRESS_SIZE * 10) {
            // 3.75 ~ 15
            quality = (NOT_COMPRESS_SIZE / originSize * 100 * 2.5).toInt()
        } else {
            // > 15
            quality = 25
        }

        return quality
    }
}
