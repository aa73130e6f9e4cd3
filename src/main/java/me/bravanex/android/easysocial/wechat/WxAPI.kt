/*
 * Sets up the WeChat API for one app id and sends SDK responses back to the request object that
 * last asked for them. The constructor registers the app, registers it again on WeChat's refresh
 * broadcast, and stores itself in the companion so the entry activity's static handler can reach
 * it. Each request getter builds a new object and keeps it as the current target. onResp
 * dispatches by response type, and release unregisters the receiver and drops all four targets.
 */
package me.bravanex.android.easysocial.wechat

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import me.bravanex.android.easysocial.base.ISocialAPI
import me.bravanex.android.easysocial.base.RequestAuth
import me.bravanex.android.easysocial.base.RequestPay
import me.bravanex.android.easysocial.base.RequestShare
import me.bravanex.android.easysocial.base.RequestUser
import me.bravanex.android.easysocial.utils.Debugger

class WxAPI(context: Context, private val config: WxConfig) :
    ISocialAPI<WxAuth, WxUserInfo, WxMediaMessage, WxPayReq>() {

    companion object {
        /**
         * Copied from the config in init. The entry activity reads it when building its own
         * IWXAPI, so it has its real value only after a WxAPI is constructed.
         */
        @JvmField
        internal var wxAppId: String = ""
        /**
         * The most recently constructed instance. WxCallbackHandler forwards callbacks here and
         * does nothing while it is null.
         */
        @JvmField
        internal var instance: WxAPI? = null
    }

    private val wxApi: IWXAPI
    /**
     * The latest request object of each kind. Each getter overwrites its field, so only the newest
     * request receives the response.
     */
    private var wxRequestAuth: WxRequestAuth? = null
    private var wxRequestUser: WxRequestUser? = null
    private var wxRequestShare: WxRequestShare? = null
    private var wxRequestPay: WxRequestPay? = null
    private val registerAppReceiver: BroadcastReceiver

    init {
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, config.appId, true)
        wxAppId = config.appId
        wxApi.registerApp(config.appId)
        registerAppReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
            // 将该app注册到微信
                wxApi.registerApp(config.appId)
            }
        }
        // Registered on the application context so it outlives any one activity. release
        // unregisters it through the application context as well.
        context.applicationContext.registerReceiver(
            registerAppReceiver,
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
        instance = this
    }

    /**
     * Always returns false, because WeChat results reach onResp through the entry activity, not
     * through activity results.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun release(activity: Activity) {
        activity.applicationContext.unregisterReceiver(registerAppReceiver)
        wxRequestAuth?.release(activity)
        wxRequestUser?.release(activity)
        wxRequestShare?.release(activity)
        wxRequestPay?.release(activity)
        wxRequestAuth = null
        wxRequestUser = null
        wxRequestShare = null
        wxRequestPay = null
    }

    internal fun onReq(req: BaseReq?) {
    }

    internal fun onResp(resp: BaseResp) {
        val transaction = resp.transaction
        Debugger.e(
            ("微信响应errCode:" + resp.errCode + " ,errStr:" + resp.errStr
                    + ", type:" + resp.type + ", transaction:" + transaction)
        )
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // The cast holds because COMMAND_SENDAUTH responses are SendAuth.Resp.
                wxRequestAuth?.handleAuthResp(resp as SendAuth.Resp)
            }

            // 微信分享回调
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                // Only transactions built by WxConstants.buildShareTransaction count as shares;
                // other message sends are ignored here.
                if (WxConstants.isShare(transaction)) {
                    wxRequestShare?.handleShareResp(resp)
                }
            }

            // 微信支付响应
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                wxRequestPay?.handlePayResp(resp)
            }
        }
    }

    /**
     * Builds a new WxRequestAuth on every read, so callers should keep the returned object.
     */
    override val authRequest: RequestAuth<WxAuth> get() {
        return WxRequestAuth(wxApi, config).apply {
            wxRequestAuth = this
        }
    }

    override val userRequest: RequestUser<WxAuth, WxUserInfo> get() {
        return WxRequestUser(config).apply {
            wxRequestUser = this
        }
    }

    override val shareRequest: RequestShare<WxMediaMessage> get() {
        return WxRequestShare(wxApi).apply {
            wxRequestShare = this
        }
    }

    override val payRequest: RequestPay<WxPayReq> get() {
        return WxRequestPay(wxApi, config).apply {
            wxRequestPay = this
        }
    }
}
