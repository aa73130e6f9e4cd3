/*
 * Marks share transactions so their responses can be told apart from other sends.
 */
package me.bravanex.android.easysocial.wechat

object WxConstants {

    const val WECHAT_AUTHORIZE_STATE = "easy_wx_authorize"
    private const val PREFIX_SHARE = "share_"

    @JvmStatic
    fun buildShareTransaction(name: String): String {
        // For example, name "link" at 1000 ms gives "share_link_1000", which isShare accepts.
        return PREFIX_SHARE + name + "_" + System.currentTimeMillis()
    }

    @JvmStatic
    fun isShare(transaction: String?): Boolean {
        return transaction?.startsWith(PREFIX_SHARE) ?: false
    }
}
