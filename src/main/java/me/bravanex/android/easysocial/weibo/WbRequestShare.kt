/*
 * Shares web pages, images and prepared media messages to Weibo through the SDK's IWBAPI. Every
 * share path builds a WeiboMultiMessage and ends in sendToWb, which stores a fresh
 * WeiboShareCallback and then either shares at once or waits for WbAPI to finish initializing.
 * Image downloads and file copies run on single-thread executors. The host must pass the share
 * result intent to onActivityResult so the SDK can route it to the stored callback, and release
 * drops that callback.
 */
package me.bravanex.android.easysocial.weibo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.share.WbShareCallback

import java.io.File
import java.util.UUID

import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.Scene
import me.bravanex.android.easysocial.pojo.ImageObject
import me.bravanex.android.easysocial.pojo.WebPageObject
import me.bravanex.android.easysocial.utils.Debugger
import me.bravanex.android.easysocial.utils.EasyUtils
import me.bravanex.android.easysocial.utils.ImageUtils

internal class WbRequestShare(private val wbApi: IWBAPI) : RequestShare<WbMediaMessage>() {

    /**
     * Replaced on every sendToWb, so only the latest share receives results; it is null before any
     * share and after release.
     */
    private var weiboShareCallback: WbShareCallback? = null
    /**
     * Set true once shareMessage is called and cleared by onActivityResult; a deferred share sets
     * it only when its init block runs.
     */
    var inRequest = false

    override fun shareMediaMessage(activity: Activity, mediaMessage: WbMediaMessage, scene: Scene) {
        sendToWb(activity, mediaMessage.message, scene)
    }

    override fun shareWebPage(activity: Activity, pageObj: WebPageObject, scene: Scene) {
        val imgUrl = pageObj.imgUrl
        // With an image URL, the thumbnail is downloaded and compressed off the main thread and
        // pageObj.thumbData is ignored; a failed download shares with a null thumbnail.
        if (null != imgUrl) {
            val executor = EasyUtils.newSingleThreadExecutor()
            executor.execute {
                val imgFile = ImageUtils.downloadImageFile(activity.applicationContext, imgUrl)
                val thumbnail = if (imgFile == null) null else ImageUtils.compressThumbnail(imgFile)
                // Runs on the executor thread, not posted to the UI thread as shareImage does.
                sharePage(activity, pageObj, scene, thumbnail)
            }
            // shutdown only stops new submissions; the queued task still runs.
            executor.shutdown()
        } else {
            sharePage(activity, pageObj, scene, pageObj.thumbData)
        }
    }

    private fun sharePage(activity: Activity, pageObj: WebPageObject, scene: Scene, thumbData: ByteArray?) {
        Debugger.d("WbRequestShare, sharePage size=${thumbData?.size}")
        val webPage = WebpageObject()
        webPage.identify = UUID.randomUUID().toString()
        webPage.title = pageObj.title
        webPage.description = pageObj.description
        webPage.thumbData = thumbData
        webPage.actionUrl = pageObj.pageUrl
        webPage.defaultText = pageObj.title
        val wbMsg = WeiboMultiMessage()
        wbMsg.mediaObject = webPage
        sendToWb(activity, wbMsg, scene)
    }

    override fun shareImage(activity: Activity, imageObj: ImageObject, scene: Scene) {
        if (imageObj is ImageObject.LocalFile) {
            val file = File(imageObj.path)
            val filesParent = activity.getExternalFilesDir(null)
            // Only files directly inside getExternalFilesDir are sent as they are: extFiles/a.jpg
            // matches, while extFiles/img/a.jpg does not and is copied first. TextUtils.equals
            // treats two nulls as equal.
            if (TextUtils.equals(file.parent, filesParent?.absolutePath)) {
                sendMultiImg(activity, imageObj.path, scene)
            } else {
                Debugger.d("正在将文件拷贝到微博可处理的目录下")
                val executor = EasyUtils.newSingleThreadExecutor()
                executor.execute {
                    // A null path means the copy failed; both outcomes are posted back to the UI
                    // thread.
                    val path = EasyUtils.createCacheFile(activity, file)
                    if (path != null) {
                        EasyUtils.postUI {
                            sendMultiImg(activity, path, scene)
                        }
                    } else {
                        EasyUtils.postUI {
                            notifyError("创建临时文件失败，见log日志")
                        }
                    }
                }
                executor.shutdown()
            }
        } else if (imageObj is ImageObject.ByteData) {
            // Fully qualified to tell the SDK's ImageObject apart from the library's own
            // ImageObject.
            val imgObj = com.sina.weibo.sdk.api.ImageObject().apply {
                imageData = imageObj.imageData
            }
            val wbMsg = WeiboMultiMessage().apply {
                imageObject = imgObj
            }
            sendToWb(activity, wbMsg, scene)
        }
    }

    private fun sendMultiImg(activity: Activity, path: String, scene: Scene) {
        val multiImgObj = MultiImageObject().apply {
            imageList = arrayListOf(getFileUri(activity, path))
        }
        val wbMsg = WeiboMultiMessage().apply {
            multiImageObject = multiImgObj
        }
        sendToWb(activity, wbMsg, scene)
    }

    private fun sendToWb(activity: Activity, message: WeiboMultiMessage, scene: Scene) {
        // Each share wires SDK results to notifySucceed, notifyCancel and notifyError.
        weiboShareCallback = WeiboShareCallback(
                { notifySucceed() },
                { notifyCancel() },
                { notifyError(it) }
        )
        // The third argument is true only for Scene.WbClientOnly; every other scene passes false.
        if (WbAPI.initSucceed) {
            wbApi.shareMessage(
                    activity,
                    message,
                    scene == Scene.WbClientOnly
            )
            inRequest = true
        } else {
            Debugger.e("等待微博sdk初始化完成")
            // Assigning replaces any block stored earlier, so only the last share queued before
            // initialization is sent, and only if WbAPI runs this block.
            WbAPI.initCallback = {
                wbApi.shareMessage(
                        activity,
                        message,
                        scene == Scene.WbClientOnly
                )
                inRequest = true
            }
        }
    }

    internal fun onActivityResult(data: Intent?): Boolean {
        // Cleared first, so the flag drops even when no callback is stored. The method returns
        // true only when a callback exists and the intent went to doResultIntent, so after release
        // it returns false.
        inRequest = false
        weiboShareCallback?.let {
            wbApi.doResultIntent(data, it)
            return true
        }
        return false
    }

    override fun release(activity: Activity) {
        weiboShareCallback = null
        super.release(activity)
    }

    /**
     * From Android N on, share the file through FileProvider and grant Weibo read access to it.
     */
    private fun getFileUri(context: Context, path: String): Uri {
        val file = File(path)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authorities = EasyUtils.getAuthorities(context)
            FileProvider.getUriForFile(context, authorities, file).apply {
                // Grants the Weibo package read access to the content Uri; before Android N a
                // plain file Uri is returned with no grant.
                context.grantUriPermission("com.sina.weibo", this, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Adapts WbShareCallback to three lambdas and logs each outcome before forwarding it.
     */
    private class WeiboShareCallback(private val succeedBlock: () -> Unit,
                                     private val cancelBlock: () -> Unit,
                                     private val errorBlock: (String) -> Unit) : WbShareCallback {
        override fun onComplete() {
            Debugger.d("微博分享成功")
            succeedBlock()
        }

        override fun onError(e: UiError?) {
            // With a null UiError, both parts print as null; the same text is logged and passed to
            // errorBlock.
            val msg = "微博分享${e?.errorCode},${e?.errorMessage}"
            Debugger.e(msg)
            errorBlock(msg)
        }

        override fun onCancel() {
            Debugger.d("微博分享取消")
            cancelBlock()
        }
    }
}
