package me.bravanex.android.easysocial.weibo

import me.bravanex.android.easysocial.base.IPlatformParam

/**
 * 新浪微博的配置
 * @param appKey 新浪微博的appKey
 * @param redirectUrl 填写您申请 App Key 时所填写的授权回调地址
 * @param scope 需要申请的权限
 */
data class WbConfig(
    val appKey: String,
    val redirectUrl: String = "https://api.weibo.com/oauth2/default.html",
    val scope: String? = null
) : IPlatformParam()
