/*
 * Holds the access token and expiry strings from QQ login; toString leaves out the openId passed
 * to the base.
 */
package me.bravanex.android.easysocial.qq

import me.bravanex.android.easysocial.base.IAuth

class QQAuth(openId: String, val accessToken: String, val expires: String) : IAuth(openId) {
    override fun toString(): String {
        return "QQAuth(accessToken='$accessToken', expires='$expires')"
    }
}
