/*
 * Share targets passed to RequestShare; UNKNOWN is the default until setScene.
 */
package me.bravanex.android.easysocial.base

enum class Scene {
    UNKNOWN,
    Qzone,
    QQ,
    WXSession,
    WXTimeline,
    WEIBO,
    WbClientOnly
}
