/*
 * Base for fetching a user profile with an earlier auth result: callers chain the callback
 * setters, call setAuth, then call request(activity), which passes the stored auth to the
 * subclass. Besides error and success it keeps callbacks for an auth that was refreshed or found
 * invalid, all protected so subclasses can fire them. release clears the auth and every callback.
 */
package me.bravanex.android.easysocial.base

import android.app.Activity
import me.bravanex.android.easysocial.callback.AuthInvalidCallback
import me.bravanex.android.easysocial.callback.AuthRefreshCallback
import me.bravanex.android.easysocial.callback.UserErrorCallback
import me.bravanex.android.easysocial.callback.UserSucceedCallback

abstract class RequestUser<T : IAuth, R : IUserInfo> {
    protected var authRefreshCallback: AuthRefreshCallback? = null
    protected var authInvalidCallback: AuthInvalidCallback? = null
    protected var errorCallback: UserErrorCallback? = null
    protected var succeedCallback: UserSucceedCallback? = null

    private var auth: T? = null

    fun onError(error: UserErrorCallback): RequestUser<T, R> {
        errorCallback = error
        return this
    }

    fun onAuthInvalid(authInvalidCallback: AuthInvalidCallback): RequestUser<T, R> {
        this.authInvalidCallback = authInvalidCallback
        return this
    }

    fun onAuthRefresh(authRefreshCallback: AuthRefreshCallback): RequestUser<T, R> {
        this.authRefreshCallback = authRefreshCallback
        return this
    }

    fun onSucceed(succeed: UserSucceedCallback): RequestUser<T, R> {
        succeedCallback = succeed
        return this
    }

    fun setAuth(auth: IAuth): RequestUser<T, R> {
        // Unchecked because T is erased; auth from another platform is accepted here and only
        // fails when the subclass reads it as T.
        @Suppress("UNCHECKED_CAST")
        this.auth = auth as T
        return this
    }

    protected abstract fun request(activity: Activity, auth: T)

    fun request(activity: Activity) {
        // Throws IllegalArgumentException when setAuth was never called or release cleared it.
        auth?.let {
            request(activity, it)
        } ?: throw IllegalArgumentException(
            "mAuth is null, you must invoke setAuth(auth: T) method!!!"
        )
    }

    internal open fun release(activity: Activity) {
        auth = null
        errorCallback = null
        authInvalidCallback = null
        authRefreshCallback = null
        succeedCallback = null
    }
}
