/*
 * Connects the Weibo SDK to the library's social API. The constructor registers the app, and the
 * SDK's init-success listener sets a shared flag and runs at most one queued action. Each request
 * getter builds a fresh request object and keeps a reference to it, so activity results and
 * release reach the latest one.
 */
package me.bravanex.android.easysocial.weibo

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory

import me.bravanex.android.easysocial.base.ISocialAPI
import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.base.RequestPay
import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.empty.EmptyPayReq
import me.bravanex.android.easysocial.empty.EmptyRequestPay
import me.bravanex.android.easysocial.utils.Debugger

/**
 * 新浪微博
 */
class WbAPI(context: Context, config: WbConfig) : ISocialAPI<WbAuth, WbUserInfo, WbMediaMessage, EmptyPayReq>() {

    /**
     * This state is shared by every WbAPI instance, and nothing here resets initSucceed once it is
     * true.
     */
    companion object {
        @JvmField
        var initSucceed = false
        /**
         * This slot holds a single pending action, so setting it again replaces the earlier one.
         * Only the last request made before init finishes will run. It is cleared after running
         * and on release.
         */
        internal var initCallback: (() -> Unit)? = null
    }

    private val wbApi: IWBAPI

    /**
     * These are the most recently created request of each kind, replaced each time the matching
     * getter is read.
     */
    private var wbRequestAuth: WbRequestAuth? = null
    private var wbRequestShare: WbRequestShare? = null
    private var wbRequestUser: WbRequestUser? = null

    init {
        val authInfo = AuthInfo(context.applicationContext, config.appKey, config.redirectUrl, config.scope)
        wbApi = WBAPIFactory.createWBAPI(context)
        wbApi.registerApp(context, authInfo, object : SdkListener {
            override fun onInitSuccess() {
                Debugger.d("WbAPI SDK init success")
                // The flag is set before the callback runs, so anything the callback triggers
                // already sees the SDK as ready. Clearing the callback afterwards makes it fire
                // only once.
                initSucceed = true
                initCallback?.invoke()
                initCallback = null
            }

            // On failure neither the flag nor the pending callback changes.
            override fun onInitFailure(e: Exception?) {
                Debugger.e("WbAPI SDK init failure!!!")
            }
        })
    }

    /**
     * Auth is checked first, so if both auth and share are in progress only auth gets the result.
     * Returns false when neither request is in progress.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val wbRequestAuth = this.wbRequestAuth
        if (wbRequestAuth != null && wbRequestAuth.inRequest) {
            return wbRequestAuth.onActivityResult(activity, requestCode, resultCode, data)
        }
        val wbRequestShare = this.wbRequestShare
        if (wbRequestShare != null && wbRequestShare.inRequest) {
            return wbRequestShare.onActivityResult(data)
        }
        return false
    }

    override fun release(activity: Activity) {
        // Clearing the queued callback stops a deferred authorize from running with the activity
        // being released.
        initCallback = null
        wbRequestAuth?.release(activity)
        wbRequestShare?.release(activity)
        wbRequestUser?.release(activity)
        wbRequestAuth = null
        wbRequestShare = null
        wbRequestUser = null
    }

    /**
     * Every read creates a new WbRequestAuth and makes it the tracked one, so read it once and
     * keep the object.
     */
    override val authRequest: RequestAuth<WbAuth> get() {
        return WbRequestAuth(wbApi).apply {
            wbRequestAuth = this
        }
    }

    override val userRequest: RequestUser<WbAuth, WbUserInfo> get() {
        return WbRequestUser().apply {
            wbRequestUser = this
        }
    }

    override val shareRequest: RequestShare<WbMediaMessage> get() {
        return WbRequestShare(wbApi).apply {
            wbRequestShare = this
        }
    }

    /**
     * Payment is not offered for Weibo, and this empty request is not tracked.
     */
    override val payRequest: RequestPay<EmptyPayReq> get() {
        return EmptyRequestPay()
    }

}
