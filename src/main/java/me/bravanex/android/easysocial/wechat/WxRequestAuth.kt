/*
 * Runs WeChat login: request sends a SendAuth request through the IWXAPI, and WeChat's answer
 * comes back later through handleAuthResp. That method maps the error code onto the base class's
 * error, cancel or success callbacks. On success the code either goes straight back to the caller,
 * when onlyAuthCode was set, or is exchanged for a token through HttpEngine. The exchange runs on
 * a one-task background executor, and its outcome is delivered through EasyUtils.postUI.
 */
package me.bravanex.android.easysocial.wechat

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.utils.EasyUtils
import me.bravanex.android.easysocial.utils.HttpEngine

internal class WxRequestAuth(
    private val wxApi: IWXAPI, private val config: WxConfig
) : RequestAuth<WxAuth>() {

    /**
     * Read only inside handleAuthResp, so it must be set before WeChat's response arrives; nothing
     * resets it once it is set.
     */
    private var onlyAuthCode = false

    fun onlyAuthCode(): RequestAuth<WxAuth> {
        this.onlyAuthCode = true
        return this
    }

    override fun request(activity: Activity) {
        val req = SendAuth.Req()
        req.scope = config.scope
        req.state = WxConstants.WECHAT_AUTHORIZE_STATE
        wxApi.sendReq(req)
    }

    internal fun handleAuthResp(resp: SendAuth.Resp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                errorCallback?.onError(Platform.WECHAT_SDK, "微信不支持")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                errorCallback?.onError(Platform.WECHAT_SDK, "微信用户拒绝授权")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                cancelCallback?.onCancel(Platform.WECHAT_SDK)
            }
            BaseResp.ErrCode.ERR_OK -> {
                // Puts the raw resp.code into a WxAuth and skips the network call, so success is
                // reported on the thread that called handleAuthResp.
                if (onlyAuthCode) {
                    val auth = WxAuth("", null, "", "", null)
                    auth.code = resp.code
                    succeedCallback?.onSucceed(Platform.WECHAT_SDK, auth)
                    return
                }

                val service = EasyUtils.newSingleThreadExecutor()
                service.execute {
                    val auth = HttpEngine.instance.requestWxToken(
                        config.appId, config.secretKey, resp.code
                    )
                    // The token request runs off the main thread, and its result is posted back so
                    // the callbacks fire on the UI thread; a null result from requestWxToken
                    // becomes an error.
                    EasyUtils.postUI {
                        if (auth == null) {
                            errorCallback?.onError(Platform.WECHAT_SDK, "微信获取token失败")
                        } else {
                            succeedCallback?.onSucceed(Platform.WECHAT_SDK, auth)
                        }
                    }
                }
                service.shutdown()
            }
            else -> {
                errorCallback?.onError(
                    Platform.WECHAT_SDK,
                    "微信授权失败：${resp.errCode},${resp.errStr}"
                )
            }
        }
    }

}
