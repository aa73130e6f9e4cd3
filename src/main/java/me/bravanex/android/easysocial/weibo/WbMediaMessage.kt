package me.bravanex.android.easysocial.weibo

import com.sina.weibo.sdk.api.WeiboMultiMessage

import me.bravanex.android.easysocial.base.IMediaMessage

/**
 * 新浪微博
 * @param message 微博消息
 * @param isClientOnly 是否只支持客戶端分享，默認為false
 */
data class WbMediaMessage(val message: WeiboMultiMessage, val isClientOnly: Boolean = false) : IMediaMessage()
