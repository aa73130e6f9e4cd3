/*
 * Base for platform auth results, each carrying an openId.
 */
package me.bravanex.android.easysocial.base

abstract class IAuth(val openId: String)
