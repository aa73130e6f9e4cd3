/*
 * Base for sharing to a platform scene: callers set callbacks and a Scene, then call one of the
 * public share methods. These check or convert their input and forward it, with the current scene,
 * to the abstract per-platform methods. The callbacks are private, so subclasses report outcomes
 * only through notifySucceed, notifyCancel and notifyError, each tagging the result with the
 * scene. Image sharing may first move to a worker thread to write a uri or bitmap into a cache
 * file.
 */
package me.bravanex.android.easysocial.base

import android.app.Activity
import me.bravanex.android.easysocial.callback.ShareCancelCallback
import me.bravanex.android.easysocial.callback.ShareErrorCallback
import me.bravanex.android.easysocial.callback.ShareSucceedCallback
import me.bravanex.android.easysocial.pojo.Image
import me.bravanex.android.easysocial.pojo.ImageObject
import me.bravanex.android.easysocial.pojo.WebPageObject
import me.bravanex.android.easysocial.utils.Debugger
import me.bravanex.android.easysocial.utils.EasyUtils

abstract class RequestShare<T : IMediaMessage> {

    private var errorCallback: ShareErrorCallback? = null
    private var cancelCallback: ShareCancelCallback? = null
    private var succeedCallback: ShareSucceedCallback? = null
    /**
     * Starts as UNKNOWN and returns to it on release; without setScene the subclass receives
     * UNKNOWN.
     */
    private var scene: Scene = Scene.UNKNOWN

    fun onError(error: ShareErrorCallback): RequestShare<T> {
        this.errorCallback = error
        return this
    }

    fun onCancel(cancel: ShareCancelCallback): RequestShare<T> {
        this.cancelCallback = cancel
        return this
    }

    fun onSucceed(succeed: ShareSucceedCallback): RequestShare<T> {
        this.succeedCallback = succeed
        return this
    }

    /**
     * Each notify method reads scene at call time, so a setScene between starting a share and its
     * result changes the scene reported.
     */
    protected fun notifySucceed() {
        succeedCallback?.onSucceed(scene)
    }

    protected fun notifyCancel() {
        cancelCallback?.onCancel(scene)
    }

    protected fun notifyError(info: String) {
        errorCallback?.onError(scene, info)
    }

    fun setScene(scene: Scene): RequestShare<T> {
        this.scene = scene
        return this
    }

    fun shareWebPage(activity: Activity, webPageObject: WebPageObject) {
        Debugger.d("shareWebPage, scene=$scene, $webPageObject")
        shareWebPage(activity, webPageObject, scene)
    }

    fun shareMediaMessage(activity: Activity, mediaMessage: IMediaMessage) {

        // Unchecked because T is erased: a message of another platform's type passes here and only
        // fails once the subclass uses it as T.
        @Suppress("UNCHECKED_CAST")
        shareMediaMessage(activity, mediaMessage as T, scene)
    }

    /**
     * The first non-null source wins, in the order file, data, uri, bitmap; if all four are null
     * the method returns with no callback at all.
     */
    fun shareImage(activity: Activity, image: Image) {
        val file = image.file
        val data = image.data
        val uri = image.uri
        val bitmap = image.bitmap

        // A local file is checked on the calling thread: a missing file, or one whose length is 0,
        // reports an error and never reaches the subclass.
        if (file != null) {
            if (!file.exists()) {
                Debugger.e("shareImage, localFile not exists : ${file.absolutePath} ")
                notifyError("文件不存在")
                return
            }
            val size = file.length()
            Debugger.d("shareImage, file size=$size")
            if (size <= 0L) {
                Debugger.e("shareImage, localFile size is zero : ${file.absolutePath} ")
                notifyError("文件为空")
                return
            }
            shareImage(
                activity, ImageObject.LocalFile(file.absolutePath),
                scene
            )
        } else if (data != null) {
            shareImage(
                activity, ImageObject.ByteData(data),
                scene
            )
        } else if (uri != null) {
            // The uri is copied to a cache file on a one-off worker thread. On success the
            // subclass shareImage runs on that worker thread; only the failure is posted back
            // through EasyUtils.postUI.
            EasyUtils.newSingleThreadExecutor().also {
                it.execute {
                    EasyUtils.createCacheFile(activity, uri)?.let { path ->
                        shareImage(
                            activity, ImageObject.LocalFile(path),
                            scene
                        )
                    } ?: run {
                        Debugger.e("WxRequestShare, uri存储到本地失败")
                        EasyUtils.postUI {
                            notifyError("uri存储到本地失败")
                        }
                    }
                }
                it.shutdown()
            }
        } else if (bitmap != null) {
            // Works like the uri branch, but the bitmap is written through the application context
            // using needRecycle and quality.
            EasyUtils.newSingleThreadExecutor().also {
                it.execute {
                    EasyUtils.createCacheFile(
                        activity.applicationContext,
                        bitmap,
                        image.needRecycle,
                        image.quality
                    )?.let { path ->
                        shareImage(
                            activity, ImageObject.LocalFile(path),
                            scene
                        )
                    } ?: run {
                        Debugger.e("shareImage, bitmap存储到本地失败")
                        EasyUtils.postUI {
                            notifyError("bitmap存储到本地失败")
                        }
                    }
                }
                it.shutdown()
            }
        }
    }

    protected abstract fun shareMediaMessage(activity: Activity, mediaMessage: T, scene: Scene)

    protected abstract fun shareWebPage(
        activity: Activity,
        pageObj: WebPageObject,
        scene: Scene
    )

    protected abstract fun shareImage(
        activity: Activity,
        imageObj: ImageObject,
        scene: Scene
    )

    internal open fun release(activity: Activity) {
        errorCallback = null
        cancelCallback = null
        succeedCallback = null
        scene = Scene.UNKNOWN
    }
}
