/*
 * Receives notice that payment on a platform succeeded.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Platform

/**
 * 支付成功回调
 */
fun interface PaySucceedCallback {
    fun onSucceed(platform: Platform)
}
