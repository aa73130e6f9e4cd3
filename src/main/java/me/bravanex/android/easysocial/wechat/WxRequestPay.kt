/*
 * Sends a WeChat payment request built from a WxPayReq plus the configured appId. The payment
 * result that later reaches handlePayResp is turned into a success, cancel or error callback.
 */
package me.bravanex.android.easysocial.wechat

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestPay

internal class WxRequestPay(
    private val wxApi: IWXAPI,
    private val config: WxConfig
) : RequestPay<WxPayReq>() {

    override fun request(activity: Activity, payReq: WxPayReq) {
        val req = PayReq()
        // The appId comes from WxConfig, not from the WxPayReq; every other field is copied
        // unchanged from the caller's order data.
        req.appId = config.appId
        req.partnerId = payReq.partnerId
        req.prepayId = payReq.prepayId
        req.packageValue = payReq.packageValue
        req.nonceStr = payReq.nonceStr
        req.timeStamp = payReq.timestamp
        req.sign = payReq.sign
        wxApi.sendReq(req)
    }

    internal fun handlePayResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                succeedCallback?.onSucceed(Platform.WECHAT_SDK)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                cancelCallback?.onCancel(Platform.WECHAT_SDK)
            }
            else -> {
                // Any code other than OK or user cancel is treated as an error, and the message
                // carries both the numeric errCode and errStr.
                val msg = "微信支付失败${resp.errCode},${resp.errStr}"
                errorCallback?.onError(Platform.WECHAT_SDK, msg, false)
            }
        }
    }
}
