/*
 * Weibo user-info response: userInfo on success, otherwise an errorCode that WbRequestUser checks
 * against CODE_TOKEN_EXPIRED.
 */
package me.bravanex.android.easysocial.weibo

class WbUserWrap(
        val userInfo: WbUserInfo? = null,
        val errorCode: String? = null,
        val status: Int = 0,
        val msg: String? = null) {
    companion object {
        const val CODE_TOKEN_EXPIRED = "21315"
    }
}
