/*
 * Base for a platform payment, used in this order: chain the callback setters, call setPayReq,
 * then call request(activity), which forwards the stored request to the subclass. Callbacks are
 * protected, so subclasses such as AlipayRequestPay invoke them directly. release clears the
 * callbacks and the stored request.
 */
package me.bravanex.android.easysocial.base

import android.app.Activity
import me.bravanex.android.easysocial.callback.PayCancelCallback
import me.bravanex.android.easysocial.callback.PayErrorCallback
import me.bravanex.android.easysocial.callback.PaySucceedCallback

abstract class RequestPay<T : IPayReq> {
    protected var cancelCallback: PayCancelCallback? = null
    protected var errorCallback: PayErrorCallback? = null
    protected var succeedCallback: PaySucceedCallback? = null

    private var mPayReq: T? = null

    fun onError(error: PayErrorCallback): RequestPay<T> {
        this.errorCallback = error
        return this
    }

    fun onCancel(cancel: PayCancelCallback): RequestPay<T> {
        this.cancelCallback = cancel
        return this
    }

    fun onSucceed(succeed: PaySucceedCallback): RequestPay<T> {
        this.succeedCallback = succeed
        return this
    }

    fun setPayReq(payReq: IPayReq): RequestPay<T> {
        // T is erased, so this cast checks nothing; a request of another platform's type is stored
        // and only fails with ClassCastException once the subclass receives it.
        @Suppress("UNCHECKED_CAST")
        mPayReq = (payReq as T)
        return this
    }

    protected abstract fun request(activity: Activity, payReq: T)

    fun request(activity: Activity) {
        // Throws IllegalArgumentException when setPayReq was never called or release has run
        // since.
        mPayReq?.let {
            request(activity, it)
        } ?: throw java.lang.IllegalArgumentException(
            "mPayReq is null, you must invoke setPayReq(payReq: T) method!!!"
        )
    }

    internal open fun release(activity: Activity) {
        errorCallback = null
        cancelCallback = null
        succeedCallback = null
        mPayReq = null
    }
}
