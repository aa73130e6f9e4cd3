/*
 * Receives a payment failure with a message and a needCheck flag.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Platform

/**
 * 支付错误回调
 */
fun interface PayErrorCallback {
    fun onError(platform: Platform, msg: String, needCheck: Boolean)
}
