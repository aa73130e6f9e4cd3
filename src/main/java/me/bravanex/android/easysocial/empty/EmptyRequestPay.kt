/*
 * Payment request that ignores its EmptyPayReq and only logs that the current SDK does not support
 * the feature.
 */
package me.bravanex.android.easysocial.empty

import android.app.Activity

import me.bravanex.android.easysocial.base.RequestPay
import me.bravanex.android.easysocial.utils.Debugger

/**
 * 空的支付请求实现
 */
class EmptyRequestPay : RequestPay<EmptyPayReq>() {
    override fun request(activity: Activity, payReq: EmptyPayReq) {
        Debugger.e("当前SDK暂不支持该功能")
    }
}
