/*
 * Wraps an SDK WXMediaMessage so it can be passed as an IMediaMessage.
 */
package me.bravanex.android.easysocial.wechat

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

import me.bravanex.android.easysocial.base.IMediaMessage

data class WxMediaMessage(
    val wxMediaMessage: WXMediaMessage
) : IMediaMessage()
