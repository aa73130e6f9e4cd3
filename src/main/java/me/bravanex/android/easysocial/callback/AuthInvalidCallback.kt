/*
 * Receives notice that a platform's authorization is no longer valid.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Platform

/**
 * token过期的回调
 */
fun interface AuthInvalidCallback {
    fun onAuthInvalid(platform: Platform)
}
