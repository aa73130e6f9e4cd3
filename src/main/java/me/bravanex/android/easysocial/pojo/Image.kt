/*
 * Holds one image source, a File, Uri, byte array or Bitmap, set by exactly one obtain factory
 * while the others stay null. needRecycle and quality are set only for Bitmap sources and
 * otherwise keep true and 85. The private constructor and setters mean only obtain can assign
 * these fields.
 */
package me.bravanex.android.easysocial.pojo

import android.graphics.Bitmap
import android.net.Uri

import java.io.File

import kotlin.jvm.JvmStatic

/**
 * 封装图片信息
 */
class Image private constructor() {
    var bitmap: Bitmap? = null
        private set

    var data: ByteArray? = null
        private set

    var file: File? = null
        private set

    var uri: Uri? = null
        private set

    var needRecycle = true
        private set

    var quality: Int = 85
        private set

    companion object {
        /**
         * 图片来源于本地路径
         */
        @JvmStatic
        fun obtain(path: String): Image {
            // The path becomes a File without any check, so this gives the same Image as
            // obtain(File).
            return obtain(File(path))
        }

        /**
         * 图片来源于本地文件
         */
        @JvmStatic
        fun obtain(file: File): Image {
            val image = Image()
            image.file = file
            return image
        }

        /**
         * 图片来源于uri
         */
        @JvmStatic
        fun obtain(uri: Uri): Image {
            val image = Image()
            image.uri = uri
            return image
        }

        /**
         * 图片来源于字节数组
         */
        @JvmStatic
        fun obtain(data: ByteArray): Image {
            val image = Image()
            image.data = data
            return image
        }

        /**
         * 图片来源于Bitmap
         */
        @JvmStatic
        fun obtain(bitmap: Bitmap, needRecycle: Boolean = true, quality: Int = 85): Image {
            // quality is stored as given, unchecked; Java callers must pass all three arguments,
            // as the defaults lack @JvmOverloads.
            val image = Image()
            image.bitmap = bitmap
            image.needRecycle = needRecycle
            image.quality = quality
            return image
        }
    }

}
