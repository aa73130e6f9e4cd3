/*
 * Describes a web page to share: title, page URL, optional description and a thumbnail given
 * either as an image URL or as raw bytes, one per obtain overload. Both overloads always return an
 * object; an unusable thumbnail is only logged.
 */
package me.bravanex.android.easysocial.pojo

import kotlin.jvm.JvmStatic

import me.bravanex.android.easysocial.utils.Debugger

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 分享页面的对象
 */
class WebPageObject private constructor(
        val title: String,
        val pageUrl: String,
        val description: String?
) {
    var imgUrl: String? = null
        private set
    var thumbData: ByteArray? = null
        private set

    /**
     * Prints only the thumbnail's byte count, or null, rather than its bytes.
     */
    override fun toString(): String {
        return "WebPageObject(title='$title', " +
                "pageUrl='$pageUrl', " +
                "description=$description, " +
                "imgUrl=$imgUrl, " +
                "thumbDataSize=${thumbData?.size})"
    }

    companion object {
        /**
         * 用图片地址来进行缩略图的实现
         */
        @JvmStatic
        fun obtain(title: String,
                   pageUrl: String,
                   imgUrl: String?,
                   description: String? = null): WebPageObject {
            val page = WebPageObject(title, pageUrl, description)

            val url = imgUrl?.toHttpUrlOrNull()
            if (url == null) {
                Debugger.e("无效缩略图，imgUrl地址非法：$imgUrl")
            } else {
                page.imgUrl = imgUrl
            }

            return page
        }

        /**
         * 用字节数据实现缩略图
         */
        @JvmStatic
        fun obtain(title: String,
                   pageUrl: String,
                   thumbData: ByteArray?,
                   description: String? = null): WebPageObject {
            val page = WebPageObject(title, pageUrl, description)
            // Null or empty bytes are only logged; the value is still stored as given.
            if (thumbData == null || thumbData.isEmpty()) {
                Debugger.e("无效缩略图，字节数组为空")
            }
            page.thumbData = thumbData
            return page
        }
    }
}
