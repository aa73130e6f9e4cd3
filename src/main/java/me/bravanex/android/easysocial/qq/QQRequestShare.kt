/*
 * Turns web-page, image and prebuilt media-message share requests into Tencent SDK bundles,
 * choosing QQ or Qzone by scene. When the image arrives as bytes, a new single-thread executor
 * writes it to a cache file off the calling thread, and the resulting path goes into the bundle.
 * Every path ends in doShare, which moves the work onto the main thread before shareTo creates a
 * fresh ShareListener, stores it in shareListener and calls the SDK. onActivityResult hands SDK
 * results to that stored listener, which reports them through notifySucceed, notifyCancel or
 * notifyError, and release clears it.
 */
package me.bravanex.android.easysocial.qq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.Scene
import me.bravanex.android.easysocial.pojo.ImageObject
import me.bravanex.android.easysocial.pojo.WebPageObject
import me.bravanex.android.easysocial.utils.Debugger
import me.bravanex.android.easysocial.utils.EasyUtils

@Suppress("MemberVisibilityCanBePrivate")
internal class QQRequestShare(private val tencent: Tencent) : RequestShare<QQMediaMessage>() {

    //销毁的时候必须置空 否则会导致内存泄漏
    private var shareListener: IUiListener? = null

    /**
     * The message bundle goes through untouched, so for Qzone its own req_type decides in shareTo:
     * 1 uses shareToQzone, and any other value uses publishToQzone.
     */
    override fun shareMediaMessage(activity: Activity, mediaMessage: QQMediaMessage, scene: Scene) {
        doShare(activity, mediaMessage.bundle, scene)
    }

    override fun shareWebPage(activity: Activity, pageObj: WebPageObject, scene: Scene) {
        // Every scene other than Qzone is shared to QQ.
        if (scene == Scene.Qzone) {
            shareWebQzone(activity, pageObj)
        } else {
            shareWebQQ(activity, pageObj)
        }
    }

    private fun shareWebQQ(activity: Activity, pageObj: WebPageObject) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", pageObj.title)
        if (null != pageObj.description) {
            params.putString("summary", pageObj.description)
        }
        params.putString("targetUrl", pageObj.pageUrl)
        //创建临时文件
        val thumbData = pageObj.thumbData
        // An empty thumbData array is treated like null, so the share falls back to imgUrl, or to
        // no image if that is null too.
        if (null != thumbData && thumbData.isNotEmpty()) {
            // shutdown is called right after execute, so the one queued task still runs and the
            // executor takes no more work.
            val executor = EasyUtils.newSingleThreadExecutor()
            executor.execute {
                val path = EasyUtils.createCacheFile(activity.applicationContext, thumbData)
                // If the cache file cannot be created, the error is posted to the UI thread and no
                // share is started.
                if (null == path) {
                    EasyUtils.postUI {
                        notifyError("创建临时文件失败，见log日志")
                    }
                    return@execute
                }
                // params is filled on the worker thread after shareWebQQ has returned, and doShare
                // then hands it to the main thread.
                params.putString("imageUrl", path)
                doShare(activity, params, Scene.QQ)
            }
            executor.shutdown()
        } else {
            val imgUrl = pageObj.imgUrl
            if (null != imgUrl) {
                params.putString("imageUrl", imgUrl)
            }
            doShare(activity, params, Scene.QQ)
        }
    }

    private fun shareWebQzone(activity: Activity, pageObj: WebPageObject) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", pageObj.title)
        if (null != pageObj.description) {
            params.putString("summary", pageObj.description)
        }
        params.putString("targetUrl", pageObj.pageUrl)
        //创建临时文件
        val thumbData = pageObj.thumbData
        if (null != thumbData && thumbData.isNotEmpty()) {
            val executor = EasyUtils.newSingleThreadExecutor()
            executor.execute {
                val path = EasyUtils.createCacheFile(activity.applicationContext, thumbData)
                if (null == path) {
                    EasyUtils.postUI {
                        notifyError("创建临时文件失败，见log日志")
                    }
                    return@execute
                }
                // Qzone gets imageUrl as a string list, for example ["<cache path>"], while the QQ
                // page share puts one plain string under the same key.
                params.putStringArrayList("imageUrl", arrayListOf(path))
                doShare(activity, params, Scene.Qzone)
            }
            executor.shutdown()
        } else {
            val imgUrl = pageObj.imgUrl
            if (null != imgUrl) {
                params.putStringArrayList("imageUrl", arrayListOf(imgUrl))

            }
            doShare(activity, params, Scene.Qzone)
        }
    }

    override fun shareImage(activity: Activity, imageObj: ImageObject, scene: Scene) {
        if (scene == Scene.Qzone) {
            shareImgQzone(activity, imageObj)
        } else {
            shareImgQQ(activity, imageObj)
        }
    }

    private fun shareImgQQ(activity: Activity, imageObj: ImageObject) {
        val params = Bundle()
        params.putInt("req_type", 5)
        // Only LocalFile and ByteData are handled; any other ImageObject starts no share and sends
        // no notification.
        if (imageObj is ImageObject.LocalFile) {
            params.putString("imageLocalUrl", imageObj.path)
            doShare(activity, params, Scene.QQ)
        } else if (imageObj is ImageObject.ByteData) {
            // The application context is captured for the background file write, but the activity
            // itself is still passed to doShare.
            val ctx = activity.applicationContext
            val executor = EasyUtils.newSingleThreadExecutor()
            executor.execute {
                val path = EasyUtils.createCacheFile(ctx, imageObj.imageData)
                if (null == path) {
                    EasyUtils.postUI {
                        notifyError("创建临时文件失败，见log日志")
                    }
                    return@execute
                }
                params.putString("imageLocalUrl", path)
                doShare(activity, params, Scene.QQ)
            }
            executor.shutdown()
        }
    }

    private fun shareImgQzone(activity: Activity, imageObj: ImageObject) {
        val params = Bundle()
        // This req_type is not 1, so shareTo sends these image shares through publishToQzone.
        params.putInt("req_type", 3)
        if (imageObj is ImageObject.LocalFile) {
            params.putStringArrayList("imageUrl", arrayListOf(imageObj.path))
            doShare(activity, params, Scene.Qzone)
        } else if (imageObj is ImageObject.ByteData) {
            val ctx = activity.applicationContext
            val executor = EasyUtils.newSingleThreadExecutor()
            executor.execute {
                val path = EasyUtils.createCacheFile(ctx, imageObj.imageData)
                if (null == path) {
                    EasyUtils.postUI {
                        notifyError("创建临时文件失败，见log日志")
                    }
                    return@execute
                }
                params.putStringArrayList("imageUrl", arrayListOf(path))
                doShare(activity, params, Scene.Qzone)
            }
            executor.shutdown()
        }
    }

    private fun doShare(activity: Activity, params: Bundle, scene: Scene) {
        // If already on the main looper, this runs shareTo at once; otherwise it posts it there.
        // That way the direct paths and the executor paths both reach shareTo on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            shareTo(activity, params, scene)
        } else {
            EasyUtils.postUI {
                shareTo(activity, params, scene)
            }
        }
    }

    private fun shareTo(activity: Activity, params: Bundle, scene: Scene) {
        // Each share replaces the previous listener, so onActivityResult only routes results for
        // the most recent request.
        shareListener = ShareListener({
            notifySucceed()
        }, {
            notifyCancel()
        }, {
            notifyError(it)
        })
        if (scene == Scene.Qzone) {
            // req_type 1 is a web page share, anything else is published as images
            if (params.getInt("req_type") == 1) {
                tencent.shareToQzone(activity, params, shareListener)
            } else {
                tencent.publishToQzone(activity, params, shareListener)
            }
        } else {
            tencent.shareToQQ(activity, params, shareListener)
        }
    }

    /**
     * Returns true whenever a listener exists, whatever the requestCode. It returns false if no
     * share has started or release has already run.
     */
    internal fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        shareListener?.let {
            Tencent.onActivityResultData(requestCode, resultCode, data, it)
            return true
        }
        return false
    }

    override fun release(activity: Activity) {
        super.release(activity)
        // Once this is cleared, later onActivityResult calls return false.
        shareListener = null
    }

    /**
     * Maps SDK callbacks onto the three blocks; onWarning only logs and calls none of them.
     */
    private inner class ShareListener(
            private val succeedBlock: () -> Unit,
            private val cancelBlock: () -> Unit,
            private val errorBlock: (String) -> Unit
    ) : DefaultUiListener() {

        override fun onComplete(response: Any?) {
            Debugger.d("QQ分享成功")
            succeedBlock()
        }

        override fun onError(e: UiError?) {
            // With a null UiError the message ends in "null,null".
            val msg = "QQ分享失败${e?.errorCode},${e?.errorMessage}"
            Debugger.e(msg)
            errorBlock(msg)
        }

        override fun onCancel() {
            Debugger.d("QQ分享取消")
            cancelBlock()
        }

        override fun onWarning(code: Int) {
            Debugger.e("QQ分享警告:$code")
        }
    }
}
