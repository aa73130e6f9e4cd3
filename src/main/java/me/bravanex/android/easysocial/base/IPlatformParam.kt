/*
 * Marker base type for per-platform configuration such as AlipayConfig.
 */
package me.bravanex.android.easysocial.base

abstract class IPlatformParam
