/*
 * Links the entry activity to the current WxAPI. It builds the activity's IWXAPI and passes each
 * request or response to WxAPI.instance, dropping them when no instance exists.
 */
package me.bravanex.android.easysocial.wechat

import android.app.Activity
import android.content.Intent

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 *  微信回调处理
 */
object WxCallbackHandler {

    @JvmStatic
    fun onReq(req: BaseReq?) {
        WxAPI.instance?.onReq(req)
    }

    @JvmStatic
    fun onResp(resp: BaseResp) {
        WxAPI.instance?.onResp(resp)
    }

    @JvmStatic
    fun createWXAPI(activity: Activity, wxApiHandler: IWXAPIEventHandler): IWXAPI {
        // Reads WxAPI.wxAppId, which is set only when a WxAPI is constructed.
        val wxApi = WXAPIFactory.createWXAPI(activity, WxAPI.wxAppId, true)
        // Exceptions from the launch intent are printed and swallowed, so onCreate still gets an
        // IWXAPI.
        try {
            wxApi.handleIntent(activity.intent, wxApiHandler)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return wxApi
    }

    @JvmStatic
    fun handleIntent(wxApi: IWXAPI, intent: Intent?, wxApiHandler: IWXAPIEventHandler) {
        wxApi.handleIntent(intent, wxApiHandler)
    }
}
