/*
 * Fetches WeChat user info for a stored WxAuth on a one-task background executor. It first checks
 * the access token with HttpEngine, and a failed check ends in an error. An invalid token is
 * refreshed with the refresh token, and the refreshed WxAuth is reported through
 * authRefreshCallback before its openId and token are used. The user info request then runs, and
 * every outcome is posted back through EasyUtils.postUI.
 */
package me.bravanex.android.easysocial.wechat

import android.app.Activity
import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.utils.Debugger
import me.bravanex.android.easysocial.utils.EasyUtils
import me.bravanex.android.easysocial.utils.HttpEngine

internal class WxRequestUser(
    private val config: WxConfig
) : RequestUser<WxAuth, WxUserInfo>() {

    override fun request(activity: Activity, auth: WxAuth) {
        val service = EasyUtils.newSingleThreadExecutor()
        service.execute {
            val res = HttpEngine.instance.checkWxToken(auth.accessToken, auth.openId)
            // the token check itself failed
            if (res == HttpEngine.TOKEN_CHECK_FAIL) {
                EasyUtils.postUI {
                    errorCallback?.onError(Platform.WECHAT_SDK, "微信验证token有效性失败")
                }
                return@execute
            }

            // Any check result other than FAIL or INVALID keeps the passed auth's openId and
            // accessToken unchanged.
            var openId = auth.openId
            var accessToken = auth.accessToken
            // token is no longer valid, try to refresh it
            if (res == HttpEngine.TOKEN_CHECK_INVALID) {
                val authWrap =
                    HttpEngine.instance.refreshWxToken(config.appId, auth.refreshToken)
                // anything else means the refresh request did not complete
                if (authWrap.errorCode != HttpEngine.REQUEST_NET_SUCCEED) {
                    Debugger.e("微信刷新token网络异常，见log")
                    EasyUtils.postUI {
                        errorCallback?.onError(Platform.WECHAT_SDK, "微信刷新token异常")
                    }
                    return@execute
                }
                val newAuth = authWrap.wxAuth
                // REQUEST_NET_SUCCEED with a null wxAuth means the refresh finished but gave no
                // token, so the caller must authorize again.
                if (newAuth == null) {
                    Debugger.e("微信自动续期token失败，需要重新授权")
                    EasyUtils.postUI { authInvalidCallback?.onAuthInvalid(Platform.WECHAT_SDK) }
                    return@execute
                }
                Debugger.d("微信自动续期token成功")
                // The refreshed auth is posted before the user info request starts, so the caller
                // can store it whether or not the later fetch succeeds.
                EasyUtils.postUI {
                    // 这儿切到 UI 线程
                    authRefreshCallback?.onAuthRefreshed(Platform.WECHAT_SDK, newAuth)
                }
                openId = newAuth.openId
                accessToken = newAuth.accessToken
            }

            // A null userInfo becomes the error callback, whether it came from the original or the
            // refreshed credentials.
            val userInfo = HttpEngine.instance.requestWxUserInfo(openId, accessToken)
            EasyUtils.postUI {
                if (userInfo != null) {
                    succeedCallback?.onSucceed(Platform.WECHAT_SDK, userInfo)
                } else {
                    errorCallback?.onError(Platform.WECHAT_SDK, "微信获取用户信息:获取用户信息失败")
                }
            }
        }
        service.shutdown()
    }

}
