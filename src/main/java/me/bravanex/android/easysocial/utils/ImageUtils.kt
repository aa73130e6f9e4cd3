/*
 * Image helpers that download a URL to a cache file through HttpEngine, encode a bitmap as JPEG
 * bytes, and shrink an image file to a small JPEG thumbnail. Thumbnailing decodes the file twice:
 * first for bounds only, then subsampled by a power of two. It then lowers JPEG quality until the
 * bytes fit a size limit.
 */
package me.bravanex.android.easysocial.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

import kotlin.jvm.JvmStatic

object ImageUtils {

    //下载图片并保存到文件
    @JvmStatic
    fun downloadImageFile(context: Context, imageUrl: String): File? {
        // Returns null when the download fails or when EasyUtils.createCacheFile, which receives
        // the stream, yields no path.
        val ins: InputStream = HttpEngine.instance.downloadImage(imageUrl) ?: return null
        val filePath = EasyUtils.createCacheFile(context.applicationContext, ins) ?: return null
        return File(filePath)
    }

    @JvmStatic
    fun bmpToByteArray(bitmap: Bitmap, needRecycle: Boolean, quality: Int = 85): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        // When needRecycle is true the bitmap is recycled here, so the caller must not use it
        // after this call.
        if (needRecycle) bitmap.recycle()

        val ret = output.toByteArray()
        try {
            output.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return ret
    }

    @JvmStatic
    fun compressThumbnail(
        file: File,
        reqWidth: Int = 150,
        reqHeight: Int = 150,
        limitSize: Long = 32000L
    ): ByteArray? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true//只解析图片边沿，获取宽高
        }

        BitmapFactory.decodeFile(file.absolutePath, options)

        options.inSampleSize = calculateInSampleSize(
            options.outWidth, options.outHeight,
            reqWidth, reqHeight
        )
        // 使用获取到的inSampleSize再次解析图片
        options.inJustDecodeBounds = false
        // Returns null when the full decode fails, for example when the file is not a decodable
        // image.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options) ?: return null

        var quality = 85
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        // Quality drops by 5 from 85 until the JPEG fits limitSize; reset clears the previous
        // attempt before recompressing. When quality 10 still does not fit, that attempt is kept.
        while (output.toByteArray().size > limitSize) {
            if (quality <= 10) break
            output.reset()
            quality -= 5
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        }

        val ret = output.toByteArray()
        try {
            output.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return ret
    }

    private fun calculateInSampleSize(
        originalWidth: Int, originalHeight: Int,
        reqWidth: Int, reqHeight: Int
    ): Int {
        var inSampleSize = 1
        if (originalHeight > reqHeight || originalWidth > reqWidth) {
            // Doubles the factor until both sides fit. Example: 1000x800 with a 150x150 target
            // goes through 2 (500x400), 4 (250x200), then 8 (125x100), so 8 is returned.
            while (originalHeight / inSampleSize > reqHeight || originalWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
