/*
 * Wraps a Bundle as the message type for QQ share requests.
 */
package me.bravanex.android.easysocial.qq

import android.os.Bundle

import me.bravanex.android.easysocial.base.IMediaMessage

data class QQMediaMessage(val bundle: Bundle) : IMediaMessage()
