/*
 * Base for platform user profiles; nickname and portrait may both be null.
 */
package me.bravanex.android.easysocial.base

abstract class IUserInfo(
    val nickName: String?,
    val portrait: String?
)
