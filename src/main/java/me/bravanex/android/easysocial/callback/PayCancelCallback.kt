/*
 * Receives notice that payment on a platform was cancelled.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Platform

/**
 * 支付取消回调
 */
fun interface PayCancelCallback {
    fun onCancel(platform: Platform)
}
