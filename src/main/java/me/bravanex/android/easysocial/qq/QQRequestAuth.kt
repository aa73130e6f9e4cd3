/*
 * Runs QQ login through the shared Tencent instance and turns its answer into a QQAuth or an
 * error. request builds a listener from the callbacks set at that moment and starts login with the
 * configured scope. The result comes back through onActivityResult, which hands it to
 * Tencent.onActivityResultData with that listener. The listener checks the response, reads openid,
 * access_token and expires_in, and reports success, cancel or error through the callbacks, each
 * tagged Platform.QQ_SDK.
 */
package me.bravanex.android.easysocial.qq

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.tencent.connect.common.Constants
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.callback.AuthCancelCallback
import me.bravanex.android.easysocial.callback.AuthErrorCallback
import me.bravanex.android.easysocial.callback.AuthSucceedCallback
import me.bravanex.android.easysocial.utils.Debugger

import org.json.JSONObject

internal class QQRequestAuth(private val tencent: Tencent, private val config: QQConfig) : RequestAuth<QQAuth>() {

    /**
     * Set by request and cleared by release; while it is null, activity results are not consumed.
     */
    private var authListener: IUiListener? = null

    override fun request(activity: Activity) {
        // The callbacks are captured now, so callbacks changed after request is called are not
        // used for this login.
        this.authListener = AuthListener(succeedCallback, cancelCallback, errorCallback)
        val params = HashMap<String, Any>()
        params.put(Constants.KEY_SCOPE, config.scope)
        tencent.login(activity, this.authListener, params)
    }

    /**
     * Returns true whenever a login is pending, whatever the request code, because QQAPI filters
     * the codes before calling this.
     */
    internal fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        authListener?.let {
            Tencent.onActivityResultData(requestCode, resultCode, data, it)
            return true
        }
        return false
    }

    override fun release(activity: Activity) {
        super.release(activity)
        authListener = null
    }

    private class AuthListener(private val succeed: AuthSucceedCallback?, private val cancel: AuthCancelCallback?, private val error: AuthErrorCallback?) : DefaultUiListener() {

        override fun onComplete(response: Any?) {
            val jsonResponse = response as? JSONObject
            // A response that is not a JSONObject casts to null and, like an empty object, is
            // reported as an error without parsing.
            if (jsonResponse == null || jsonResponse.length() == 0) {
                Debugger.e("QQ授权返回数据为空")
                error?.onError(Platform.QQ_SDK, "QQ授权返回数据为空")
                return
            }
            getOpenidAndToken(jsonResponse, succeed, error)
        }

        /**
         * The error code and message are read null-safely, so a null UiError still produces a
         * message, with null in both places.
         */
        override fun onError(e: UiError?) {
            val msg = "QQ授权失败：${e?.errorCode},${e?.errorMessage}"
            Debugger.e(msg)
            error?.onError(Platform.QQ_SDK, msg)
        }

        override fun onCancel() {
            Debugger.d("QQ授权取消")
            cancel?.onCancel(Platform.QQ_SDK)
        }

        /**
         * getString throws when a key is missing, which lands in the catch; keys that are present
         * but empty take the else branch. For example, openid x, access_token y and expires_in z
         * yield QQAuth(x, y, z), with the expiry kept as a string.
         */
        private fun getOpenidAndToken(jsonObject: JSONObject, succeed: AuthSucceedCallback?, error: AuthErrorCallback?) {
            Debugger.d("QQ授权成功")
            try {
                val accessToken = jsonObject.getString("access_token")
                val expires = jsonObject.getString("expires_in")
                val openId = jsonObject.getString("openid")
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                    succeed?.onSucceed(Platform.QQ_SDK, QQAuth(openId, accessToken, expires))
                } else {
                    Debugger.e("QQ授权成功，解析数据为空")
                    error?.onError(Platform.QQ_SDK, "QQ授权成功，解析数据为空")
                }
            } catch (e: Exception) {
                Debugger.e("QQ授权成功，解析数据异常")
                e.printStackTrace()
                error?.onError(Platform.QQ_SDK, "QQ授权成功，解析数据异常")
            }
        }
    }
}
