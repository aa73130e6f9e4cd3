/*
 * Marker base type that bounds the payment request type of RequestPay and ISocialAPI.
 */
package me.bravanex.android.easysocial.base

abstract class IPayReq
