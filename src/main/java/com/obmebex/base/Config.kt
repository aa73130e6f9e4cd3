/*
 * Holds one WeChat app configuration, exposed as a static field so Java callers can read it too.
 */
package com.obmebex.base

import me.bravanex.android.easysocial.wechat.WxConfig

object Config {
    /**
     * 需要在微信开发者平台注册应用，获取AppId和AppSecret
     */
    @JvmStatic
    val wxConfig = WxConfig("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
}
