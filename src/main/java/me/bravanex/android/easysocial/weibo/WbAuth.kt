/*
 * Weibo login result: the uid goes to IAuth, and toString prints both tokens.
 */
package me.bravanex.android.easysocial.weibo

import me.bravanex.android.easysocial.base.IAuth

class WbAuth(uid: String, val accessToken: String, val refreshToken: String) : IAuth(uid) {
    override fun toString(): String {
        return "WbAuth(accessToken='$accessToken', refreshToken='$refreshToken')"
    }
}
