/*
 * Starts Weibo authorization, either at once or deferred through WbAPI.initCallback until the SDK
 * reports init success. inRequest is set only after authorize is called. The first activity result
 * routed here clears it and hands the result to the SDK's authorizeCallback. The SDK then reports
 * through AuthListener, which maps the outcome onto the succeed, cancel or error callbacks.
 */
package me.bravanex.android.easysocial.weibo

import android.app.Activity
import android.content.Intent

import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI

import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.callback.AuthCancelCallback
import me.bravanex.android.easysocial.callback.AuthErrorCallback
import me.bravanex.android.easysocial.callback.AuthSucceedCallback
import me.bravanex.android.easysocial.utils.Debugger

class WbRequestAuth(private val wbApi: IWBAPI) : RequestAuth<WbAuth>() {

    /**
     * This stays true from authorize until WbAPI routes the next activity result here, and WbAPI
     * reads it to choose between auth and share.
     */
    @JvmField
    var inRequest: Boolean = false

    /**
     * The callback properties are read when authorize actually runs. In the deferred case,
     * callbacks set after request() but before init completes are therefore used.
     */
    override fun request(activity: Activity) {
        if (WbAPI.initSucceed) {
            wbApi.authorize(activity, AuthListener(succeedCallback, cancelCallback, errorCallback))
            inRequest = true
        } else {
            // SDK not initialized yet: authorize once init succeeds
            WbAPI.initCallback = {
                wbApi.authorize(activity, AuthListener(succeedCallback, cancelCallback, errorCallback))
                inRequest = true
            }
        }
    }

    internal fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The flag is cleared before calling into the SDK, so a repeated result returns false and
        // is not passed on.
        if (inRequest) {
            inRequest = false
            wbApi.authorizeCallback(activity, requestCode, resultCode, data)
            return true
        }
        return false
    }

    private class AuthListener(
        private val succeed: AuthSucceedCallback?,
        private val cancel: AuthCancelCallback?,
        private val error: AuthErrorCallback?
    ) : WbAuthListener {

        override fun onComplete(oauth2AccessToken: Oauth2AccessToken?) {
            val refreshToken = oauth2AccessToken?.refreshToken
            val accessToken = oauth2AccessToken?.accessToken
            val uid = oauth2AccessToken?.uid
            // All three fields must be non-empty. For example, a token with an access token but an
            // empty refresh token is reported as an error, not a success.
            if (refreshToken.isNullOrEmpty() || accessToken.isNullOrEmpty() || uid.isNullOrEmpty()) {
                Debugger.e("微博授权失败,数据为空")
                error?.onError(Platform.WEIBO_SDK, "微博授权失败,数据为空")
                return
            }
            Debugger.d("微博授权成功")
            succeed?.onSucceed(Platform.WEIBO_SDK, WbAuth(uid, accessToken, refreshToken))
        }

        override fun onError(e: UiError?) {
            // A null UiError still produces a message, with both parts printed as null.
            val msg = "微博授权失败：${e?.errorCode},${e?.errorMessage}"
            Debugger.e(msg)
            error?.onError(Platform.WEIBO_SDK, msg)

        }

        override fun onCancel() {
            Debugger.d("微博授权取消")
            cancel?.onCancel(Platform.WEIBO_SDK)
        }

    }

}
