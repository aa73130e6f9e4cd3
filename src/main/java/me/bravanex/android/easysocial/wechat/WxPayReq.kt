/*
 * Carries the fields of a WeChat payment request. Only packageValue has a default, the fixed
 * Sign=WXPay.
 */
package me.bravanex.android.easysocial.wechat

import me.bravanex.android.easysocial.base.IPayReq

class WxPayReq(
    // 商家向财付通申请的商家ID
    val partnerId: String,
    // 预支付订单
    val prepayId: String,
    // 随机串，防重发
    val nonceStr: String,
    // 时间戳，防重发
    val timestamp: String,
    // 商家根据财付通文档填写的数据和签名
    val sign: String,
    // 扩展字段，暂填写固定值 Sign=WXPay
    val packageValue: String = "Sign=WXPay"
) : IPayReq()
