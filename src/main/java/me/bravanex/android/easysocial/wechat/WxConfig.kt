/*
 * Holds the app id, secret key and login scope, which defaults to snsapi_userinfo.
 */
package me.bravanex.android.easysocial.wechat

import me.bravanex.android.easysocial.base.IPlatformParam

data class WxConfig(
    val appId: String,
    val secretKey: String,
    val scope: String = "snsapi_userinfo"
) : IPlatformParam()
