// Stands in for com.yeti.net.interceptor.NewWorkInterceptor (a library no registry serves): the
// OkHttp interceptor that sends the login token kept by UserConfig, as the request header "token".
package com.yeti.net.interceptor

import com.obmebex.base.user.UserConfig
import okhttp3.Interceptor
import okhttp3.Response

class NewWorkInterceptor : Interceptor {

    /**
     * A blank token (logged out) sends the request unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String? = UserConfig.getToken()
        if (token.isNullOrBlank()) {
            return chain.proceed(chain.request())
        }
        val request = chain.request().newBuilder()
            .header("token", token)
            .build()
        return chain.proceed(request)
    }
}
