/*
 * Shares web pages, images or ready-made media messages to WeChat. Every path ends in sendToWx,
 * which wraps the message in a SendMessageToWX request for either the chat session or the timeline
 * and sends it. A web page with an imgUrl first has its thumbnail downloaded and compressed on a
 * one-task background executor, so that share is sent from the worker thread. A local image file
 * is passed as a FileProvider content uri when both Android and the WeChat app allow it, and as
 * the plain path otherwise. handleShareResp maps WeChat's later result onto the base class's
 * notify methods.
 */
package me.bravanex.android.easysocial.wechat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File
import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.Scene
import me.bravanex.android.easysocial.pojo.ImageObject
import me.bravanex.android.easysocial.pojo.WebPageObject
import me.bravanex.android.easysocial.utils.Debugger
import me.bravanex.android.easysocial.utils.EasyUtils
import me.bravanex.android.easysocial.utils.ImageUtils

internal class WxRequestShare(
    private val wxAPI: IWXAPI
) : RequestShare<WxMediaMessage>() {

    override fun shareMediaMessage(activity: Activity, mediaMessage: WxMediaMessage, scene: Scene) {
        sendToWx(mediaMessage.wxMediaMessage, scene, "mediaMessage")
    }

    override fun shareWebPage(activity: Activity, pageObj: WebPageObject, scene: Scene) {
        val imgUrl = pageObj.imgUrl
        // When an imgUrl is present, pageObj.thumbData is ignored; if the download or compression
        // yields nothing, the page is still shared, only with null thumbData.
        if (imgUrl != null) {
            val executor = EasyUtils.newSingleThreadExecutor()
            executor.execute {
                val imgFile = ImageUtils.downloadImageFile(activity.applicationContext, imgUrl)
                val imgData = if (imgFile == null) null else ImageUtils.compressThumbnail(imgFile)
                sharePage(pageObj, scene, imgData)
            }
            executor.shutdown()
        } else {
            sharePage(pageObj, scene, pageObj.thumbData)
        }
    }

    private fun sharePage(pageObj: WebPageObject, scene: Scene, thumbData: ByteArray?) {
        Debugger.d("WxRequestShare, sharePage size=${thumbData?.size}")
        val webPage = WXWebpageObject()
        webPage.webpageUrl = pageObj.pageUrl
        val msg = WXMediaMessage(webPage)
        msg.title = pageObj.title
        msg.description = pageObj.description
        msg.thumbData = thumbData
        sendToWx(msg, scene, "webpage")
    }

    override fun shareImage(activity: Activity, imageObj: ImageObject, scene: Scene) {
        val ctx = activity.applicationContext
        when (imageObj) {
            is ImageObject.LocalFile -> {
                val imgObj = WXImageObject()
                imgObj.imagePath = getFileUri(ctx, imageObj.path)
                sendToWx(WXMediaMessage(imgObj), scene, "image")
            }
            is ImageObject.ByteData -> {
                val imgObj = WXImageObject()
                imgObj.imageData = imageObj.imageData
                sendToWx(WXMediaMessage(imgObj), scene, "image")
            }
            else -> {}
        }
    }

    private fun sendToWx(msg: WXMediaMessage, scene: Scene, name: String) {
        val req = SendMessageToWX.Req()
        req.message = msg
        // Only Scene.WXSession maps to a chat session; every other Scene value becomes
        // WXSceneTimeline.
        req.scene = if (scene == Scene.WXSession) SendMessageToWX.Req.WXSceneSession
        else SendMessageToWX.Req.WXSceneTimeline
        // The name tags the transaction string built by WxConstants, for example "webpage" or
        // "image", depending on which share path called this.
        req.transaction = WxConstants.buildShareTransaction(name)
        wxAPI.sendReq(req)
    }

    internal fun handleShareResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                notifySucceed()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                notifyCancel()
            }
            else -> {
                val msg = "微信分享失败${resp.errCode},${resp.errStr}"
                notifyError(msg)
            }
        }
    }

    private fun getFileUri(context: Context, path: String): String {
        val file = File(path)
        Debugger.d("WxRequestShare, share img file size=${file.length()}")
        // WeChat versions from 0x27000D00 accept FileProvider content uris
        val useUri = wxAPI.wxAppSupportAPI >= 0x27000D00
        // A content uri is used only on Android N or later and with a new enough WeChat; if either
        // check fails, the raw file path is returned. The authority comes from
        // EasyUtils.getAuthorities, and FileProvider.getUriForFile throws if that authority or the
        // file's location is not configured for a provider. Read permission is granted to the
        // com.tencent.mm package so WeChat can open the uri.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && useUri) {
            val authorities = EasyUtils.getAuthorities(context)
            FileProvider.getUriForFile(context, authorities, file).also {
                context.grantUriPermission("com.tencent.mm", it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.toString()
        } else {
            path
        }
    }

}
