/*
 * Receives a sharing failure for a scene, with its message.
 */
package me.bravanex.android.easysocial.callback

import me.bravanex.android.easysocial.base.Scene

/**
 * 分享失败的回调
 */
fun interface ShareErrorCallback {
    fun onError(scene: Scene, msg: String)
}
