/*
 * Identifies which SDK a callback comes from, as AlipayRequestPay passes ALIPAY_SDK.
 */
package me.bravanex.android.easysocial.base

enum class Platform {
    UNKNOWN_SDK,
    QQ_SDK,
    WECHAT_SDK,
    WEIBO_SDK,
    ALIPAY_SDK
}
