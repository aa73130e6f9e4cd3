/*
 * Weibo user info holding a nickname and portrait, both nullable.
 */
package me.bravanex.android.easysocial.weibo

import me.bravanex.android.easysocial.base.IUserInfo

class WbUserInfo(nickName: String?, portrait: String?) : IUserInfo(nickName, portrait)
