/*
 * Marker base type for the message a platform's share request accepts.
 */
package me.bravanex.android.easysocial.base

abstract class IMediaMessage
