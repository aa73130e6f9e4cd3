/*
 * Blocking HTTP helpers for WeChat OAuth token exchange, token check and refresh, WeChat and Weibo
 * profile lookups, and raw image download, shared through one lazily created singleton. Each
 * request builds a GET call on a single OkHttp client and runs it synchronously on the caller's
 * thread, so callers must stay off the main thread. Token exchange and refresh both use
 * handleWxAuth to turn the JSON body into a WxAuth. Failures are logged and returned as null, as
 * the TOKEN_CHECK codes or as wrapper status codes rather than thrown.
 */
package me.bravanex.android.easysocial.utils

import java.io.InputStream

import kotlin.LazyThreadSafetyMode

import me.bravanex.android.easysocial.wechat.WxAuth
import me.bravanex.android.easysocial.wechat.WxAuthWrap
import me.bravanex.android.easysocial.wechat.WxUserInfo
import me.bravanex.android.easysocial.weibo.WbUserInfo
import me.bravanex.android.easysocial.weibo.WbUserWrap

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

class HttpEngine private constructor() {

    companion object {
        /**
         * Created once on first access; the synchronized lazy lock keeps concurrent first calls
         * from building two engines.
         */
        @JvmStatic
        val instance: HttpEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
        { HttpEngine() }

        /**
         * These are the results of checkWxToken. The two REQUEST_NET codes below tell
         * refreshWxToken callers whether the call itself completed.
         */
        const val TOKEN_CHECK_FAIL = 0
        const val TOKEN_CHECK_SUCCEED = 1
        const val TOKEN_CHECK_INVALID = 2

        const val REQUEST_NET_SUCCEED = 3       //网络请求成功

        const val REQUEST_NET_FAIL = 4          //网络请求失败
    }

    /**
     * Built on the first request, and Debugger.enableLog is read only then, so toggling it later
     * does not add or remove the body logger.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        if (Debugger.enableLog) {
            val logInterceptor = HttpLoggingInterceptor()
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logInterceptor)
        }
        builder.build()
    }

    /**
     * 下载图片
     */
    fun downloadImage(imageUrl: String): InputStream? {
        // The parse only checks that the address is valid; the request itself is built from the
        // raw string.
        val url = imageUrl.toHttpUrlOrNull()
        if (url == null) {
            Debugger.e("无效的图片地址$imageUrl")
            return null
        }

        val request = Request.Builder()
            .url(imageUrl)
            .build()

        val call = okHttpClient.newCall(request)
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body
                // On success the response stays open behind the returned stream, so the caller
                // owns that stream and must close it to release the connection.
                return body?.byteStream()
            } else {
                Debugger.e("下载图片失败" + response.code + ", " + response.message)
                response.close()
            }
        } catch (ex: Exception) {
            Debugger.e("下载图片信息异常")
            ex.printStackTrace()
        }

        return null
    }

    /**
     * 根据微信授权code请求accesstoken
     */
    fun requestWxToken(appId: String, secretKey: String, authCode: String): WxAuth? {
        val url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=$appId" +
                "&secret=$secretKey" +
                "&code=$authCode" +
                "&grant_type=authorization_code"

        val call = callGet(url)
        try {
            val response = call.execute()
            // If the reply lacks openid, access_token or refresh_token, handleWxAuth returns null,
            // and control falls through to the failure log below just as it does after an
            // exception.
            val ret = handleWxAuth(response)
            if (ret != null) return ret
        } catch (ex: Exception) {
            Debugger.e("微信请求token异常")
            ex.printStackTrace()
        }

        Debugger.e("微信获取token失败")
        return null
    }

    /**
     * 检查授权是否有效，0表示失败，1表示有效，2表示无效
     */
    fun checkWxToken(accessToken: String, openId: String): Int {
        val url = "https://api.weixin.qq.com/sns/auth?access_token=$accessToken&openid=$openId"
        val call = callGet(url)
        try {
            val response = call.execute()
            val body = response.body
            val jsonStr = body?.string()
            if (!jsonStr.isNullOrEmpty()) {
                val jsonObj = JSONObject(jsonStr)
                // Only a reply that carries errcode counts as a verdict: 0 maps to
                // TOKEN_CHECK_SUCCEED and any other value to TOKEN_CHECK_INVALID. An empty body or
                // a missing field ends as TOKEN_CHECK_FAIL.
                if (jsonObj.has("errcode")) {
                    val errCode = jsonObj.getInt("errcode")
                    return if (errCode == 0) TOKEN_CHECK_SUCCEED
                    else TOKEN_CHECK_INVALID
                }
            }

            Debugger.e("微信token验证失败：$jsonStr")
        } catch (ex: Exception) {
            Debugger.e("微信token验证异常")
            ex.printStackTrace()
        }

        return TOKEN_CHECK_FAIL
    }

    /**
     * 请求刷新微信token
     */
    fun refreshWxToken(appId: String, refreshToken: String): WxAuthWrap {
        val url = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=$appId" +
                "&refresh_token=$refreshToken" +
                "&grant_type=refresh_token"

        val call = callGet(url)
        try {
            val response = call.execute()
            val wxauth = handleWxAuth(response)
            // REQUEST_NET_SUCCEED only means the call returned. wxauth is null when the reply
            // lacked the required fields, so callers must check both.
            return WxAuthWrap(wxauth, REQUEST_NET_SUCCEED)

        } catch (ex: Exception) {
            Debugger.e("微信刷新token异常")
            ex.printStackTrace()
        }

        return WxAuthWrap(null, REQUEST_NET_FAIL)
    }

    /**
     * 获取用户信息
     */
    fun requestWxUserInfo(openId: String, accessToken: String): WxUserInfo? {
        val url = "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openId"
        val call = callGet(url)
        try {
            val response = call.execute()
            val body = response.body
            val jsonStr = body?.string()
            // Any non-empty JSON body yields a WxUserInfo, with null fields when nickname or
            // headimgurl is absent, as in an error reply.
            if (!jsonStr.isNullOrEmpty()) {
                val jsonObj = JSONObject(jsonStr)
                var nickName: String? = null
                var img: String? = null

                if (jsonObj.has("nickname")) {
                    nickName = jsonObj.getString("nickname")
                }

                if (jsonObj.has("headimgurl")) {
                    img = jsonObj.getString("headimgurl")
                }

                return WxUserInfo(nickName, img)
            }

            Debugger.e("微信请求用户信息失败$jsonStr")
        } catch (ex: Exception) {
            Debugger.e("微信请求用户信息异常")
            ex.printStackTrace()
        }

        return null
    }

    /**
     * 获取微博用户信息
     */
    fun requestWbUserInfo(uid: String, accessToken: String): WbUserWrap {
        val url = "https://api.weibo.com/2/users/show.json?access_token=$accessToken&uid=$uid"
        val call = callGet(url)
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body
                val jsonStr = body?.string()
                // The status codes passed to WbUserWrap are 2 after a parsed profile and 1 when
                // the reply carries error_code. They are 3 for an empty body, a non-success status
                // or an exception.
                if (jsonStr.isNullOrEmpty()) {
                    Debugger.e("微博请求用户信息失败:数据异常")
                    return WbUserWrap(null, null, 3, null)
                }

                val jsonObj = JSONObject(jsonStr)
                if (jsonObj.has("error_code")) {
                    Debugger.e("微博请求用户信息失败:$jsonStr")
                    // error_code is read as a string and passed into the wrapper unchanged.
                    val errorCode = jsonObj.getString("error_code")
                    return WbUserWrap(null, errorCode, 1, null)
                }

                var nickName: String? = null
                var img: String? = null
                if (jsonObj.has("name")) {
                    nickName = jsonObj.getString("name")
                }

                if (jsonObj.has("profile_image_url")) {
                    img = jsonObj.getString("profile_image_url")
                }

                return WbUserWrap(WbUserInfo(nickName, img), null, 2, null)

            } else {
                Debugger.e("微博请求用户信息失败:${response.code}")
                // The response is closed here because no body is read on this path; on the
                // successful path, body.string() closes it when it finishes.
                response.close()
            }
        } catch (ex: Exception) {
            Debugger.e("微博请求用户信息异常")
            ex.printStackTrace()
        }

        return WbUserWrap(null, null, 3, null)
    }

    /**
     * Reads the body once, which consumes it, and picks out openid, access_token, refresh_token,
     * scope and unionid. A parse error keeps any fields read before it and falls through to the
     * check below. The result is null unless the first three are non-empty; scope and unionid stay
     * optional.
     */
    private fun handleWxAuth(response: Response): WxAuth? {
        val body = response.body
        val jsonStr = body?.string()
        var openId: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var scope: String? = null
        var unionId: String? = null
        if (!jsonStr.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(jsonStr)
                if (jsonObject.has("openid")) {
                    openId = jsonObject.getString("openid")
                }

                if (jsonObject.has("access_token")) {
                    accessToken = jsonObject.getString("access_token")
                }

                if (jsonObject.has("refresh_token")) {
                    refreshToken = jsonObject.getString("refresh_token")
                }

                if (jsonObject.has("scope")) {
                    scope = jsonObject.getString("scope")
                }

                if (jsonObject.has("unionid")) {
                    unionId = jsonObject.getString("unionid")
                }
            } catch (ex: Exception) {
                Debugger.e("微信处理token异常 $jsonStr")
                ex.printStackTrace()
            }
        }

        if (openId.isNullOrEmpty() || accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            Debugger.e("微信处理token失败:$jsonStr")
            return null
        }

        return WxAuth(openId, unionId, accessToken, refreshToken, scope)
    }

    /**
     * Every request goes through this helper, so all of them use the same client and its optional
     * logging interceptor.
     */
    private fun callGet(url: String): Call {
        val request = Request.Builder().url(url).build()
        return okHttpClient.newCall(request)
    }
}
