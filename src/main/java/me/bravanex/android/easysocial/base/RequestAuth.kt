/*
 * Base for a platform login: callers chain onError, onCancel and onSucceed, each returning this,
 * then call request, and subclasses fire the stored callbacks. release clears all three, so an
 * object used again needs its callbacks set again.
 */
package me.bravanex.android.easysocial.base

import android.app.Activity
import me.bravanex.android.easysocial.callback.AuthCancelCallback
import me.bravanex.android.easysocial.callback.AuthErrorCallback
import me.bravanex.android.easysocial.callback.AuthSucceedCallback

abstract class RequestAuth<T : IAuth> {
    protected var cancelCallback: AuthCancelCallback? = null
    protected var errorCallback: AuthErrorCallback? = null
    protected var succeedCallback: AuthSucceedCallback? = null

    fun onError(error: AuthErrorCallback): RequestAuth<T> {
        this.errorCallback = error
        return this
    }

    fun onCancel(cancel: AuthCancelCallback): RequestAuth<T> {
        this.cancelCallback = cancel
        return this
    }

    fun onSucceed(succeed: AuthSucceedCallback): RequestAuth<T> {
        this.succeedCallback = succeed
        return this
    }

    abstract fun request(activity: Activity)

    /**
     * After this the callback fields are null, so subclasses find no listener for any result that
     * arrives later.
     */
    internal open fun release(activity: Activity) {
        succeedCallback = null
        errorCallback = null
        cancelCallback = null
    }
}
