/*
 * Writes debug and error messages to Android's log under one fixed tag, only while enableLog is
 * true.
 */
package me.bravanex.android.easysocial.utils

import android.util.Log

internal object Debugger {
    /**
     * 是否开启日志输出
     */
    @JvmStatic
    var enableLog = false
    private const val TAG = "EASY_SOCIAL"

    fun d(msg: String) {
        if (enableLog) {
            Log.d(TAG, msg)
        }
    }

    fun e(msg: String) {
        if (enableLog) {
            Log.e(TAG, msg)
        }
    }
}
