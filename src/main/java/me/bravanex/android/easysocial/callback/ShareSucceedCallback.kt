/*
 * Receives notice that sharing to a scene succeeded.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Scene

/**
 * 分享成功的回调
 */
fun interface ShareSucceedCallback {
    fun onSucceed(scene: Scene)
}
