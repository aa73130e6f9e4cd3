/*
 * Fetches the QQ nickname and avatar URL for a stored QQAuth. request loads the token, expiry and
 * openId into the shared Tencent instance and checks the session. If the session is invalid, only
 * authInvalidCallback is called and no request is made. Otherwise UserInfo queries with a listener
 * that turns the JSON reply into QQUserInfo or an error callback.
 */
package me.bravanex.android.easysocial.qq

import android.app.Activity
import com.tencent.connect.UserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.callback.UserErrorCallback
import me.bravanex.android.easysocial.callback.UserSucceedCallback
import me.bravanex.android.easysocial.utils.Debugger
import org.json.JSONObject

internal class QQRequestUser(private val tencent: Tencent) : RequestUser<QQAuth, QQUserInfo>() {

    override fun request(activity: Activity, auth: QQAuth) {
        // The listener captures the callbacks as they are now, so later changes to them do not
        // reach this request.
        val listener = UserInfoUIListener(succeedCallback, errorCallback)
        tencent.setAccessToken(auth.accessToken, auth.expires)
        tencent.openId = auth.openId
        if (!tencent.isSessionValid) {
            authInvalidCallback?.onAuthInvalid(Platform.QQ_SDK)
        } else {
            val userInfo = UserInfo(activity, tencent.qqToken)
            userInfo.getUserInfo(listener)
        }
    }

    private class UserInfoUIListener(
            private val succeed: UserSucceedCallback?,
            private val error: UserErrorCallback?
    ) : DefaultUiListener() {

        override fun onComplete(response: Any?) {
            val jsonObj = response as? JSONObject
            // A null reply, or one that is not a JSONObject, is reported as an error rather than
            // success.
            if (null == jsonObj) {
                error?.onError(Platform.QQ_SDK, "QQ获取信息失败:数据为空")
                return
            }
            val nickName = if (jsonObj.has("nickname")) {
                jsonObj.getString("nickname")
            } else {
                null
            }
            // figureurl_qq_2 is preferred; if only figureurl_qq_1 exists, that URL is used, and if
            // neither exists the portrait is null.
            val img = when {
                jsonObj.has("figureurl_qq_2") -> jsonObj.getString("figureurl_qq_2")
                jsonObj.has("figureurl_qq_1") -> jsonObj.getString("figureurl_qq_1")
                else -> null
            }
            succeed?.onSucceed(Platform.QQ_SDK, QQUserInfo(nickName, img))
        }

        override fun onError(e: UiError?) {
            val msg = "QQ获取信息失败${e?.errorCode},${e?.errorMessage}"
            Debugger.e(msg)
            error?.onError(Platform.QQ_SDK, msg)
        }

        /**
         * Cancel goes through the error callback, since this listener has no separate cancel path.
         */
        override fun onCancel() {
            Debugger.d("QQ获取用户取消")
            error?.onError(Platform.QQ_SDK, "QQ获取用户取消")
        }

    }
}
