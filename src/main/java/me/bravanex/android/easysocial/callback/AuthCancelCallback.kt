/*
 * Receives notice that authorization on a platform was cancelled.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Platform

/**
 * 授权取消回调
 */
fun interface AuthCancelCallback {
    fun onCancel(platform: Platform)
}
