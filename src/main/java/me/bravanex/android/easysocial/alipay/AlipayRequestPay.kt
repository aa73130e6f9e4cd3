/*
 * Runs an Alipay payment on its own single-thread executor, then maps the SDK's resultStatus
 * string to the inherited succeed, error or cancel callback. That callback is posted through
 * EasyUtils.postUI. Callbacks must already be set before RequestPay.request reaches here, since
 * they are read only when the result arrives.
 */
package me.bravanex.android.easysocial.alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import me.bravanex.android.easysocial.base.Platform
import me.bravanex.android.easysocial.base.RequestPay
import me.bravanex.android.easysocial.utils.Debugger
import me.bravanex.android.easysocial.utils.EasyUtils

class AlipayRequestPay : RequestPay<AlipayPayReq>() {

    override fun request(activity: Activity, payReq: AlipayPayReq) {
        EasyUtils.newSingleThreadExecutor().also {
            it.execute { pay(activity, payReq) }
            // Shutting down right after execute still lets the queued payment run, but the
            // executor takes no further work, so each request uses a fresh thread once.
            it.shutdown()
        }
    }

    private fun pay(activity: Activity, payReq: AlipayPayReq) {
        val alipayTask = PayTask(activity)
        val result = alipayTask.payV2(payReq.orderInfo, payReq.isShowPayLoading)

        val payResultString = result.toString()
        Debugger.d("支付宝支付结果：$payResultString")

        // A missing map or key leaves resultStatus null, which the when sends to the else branch
        // as an error with false.
        val resultStatus = result?.get("resultStatus")
        EasyUtils.postUI {
            // Only the two codes marked as unknown or in progress pass true as the third onError
            // argument; every other failure passes false.
            when (resultStatus) {
                "9000" ->  // 支付成功
                    succeedCallback?.onSucceed(Platform.ALIPAY_SDK)

                "4000",  // 支付失败
                "5000",  // 重复请求
                "6002" ->  // 网络连接出错
                    errorCallback?.onError(
                        Platform.ALIPAY_SDK,
                        payResultString,
                        false
                    )

                "6004",  // 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                "8000" ->  // 正在处理中
                    errorCallback?.onError(
                        Platform.ALIPAY_SDK,
                        payResultString,
                        true
                    )

                "6001" ->  // 支付取消
                    cancelCallback?.onCancel(Platform.ALIPAY_SDK)

                else ->  // 其他支付错误
                    errorCallback?.onError(
                        Platform.ALIPAY_SDK,
                        payResultString,
                        false
                    )
            }
        }
    }
}
