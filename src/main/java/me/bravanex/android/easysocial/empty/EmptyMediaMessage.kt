package me.bravanex.android.easysocial.empty

import me.bravanex.android.easysocial.base.IMediaMessage

/**
 * 空的媒体消息实现
 */
class EmptyMediaMessage : IMediaMessage()
