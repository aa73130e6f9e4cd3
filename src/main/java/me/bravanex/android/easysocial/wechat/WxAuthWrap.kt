/*
 * Pairs an optional WxAuth with an integer error code.
 */
package me.bravanex.android.easysocial.wechat

class WxAuthWrap(
    val wxAuth: WxAuth?,
    val errorCode: Int
)
