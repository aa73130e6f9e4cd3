/*
 * Declares callbacks for a single sign-on token and for an error.
 */
package com.ixneno.app.ui.login

interface LoginListener {
    /**
     * 单点登录回掉
     */
    fun ssoLoginListener(token: String)

    /**
     * 错误回掉
     */
    fun onError()
}
