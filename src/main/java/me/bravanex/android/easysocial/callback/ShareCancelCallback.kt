/*
 * Receives notice that sharing to a scene was cancelled.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Scene

/**
 * 分享取消的回调
 */
fun interface ShareCancelCallback {
    fun onCancel(scene: Scene)
}
