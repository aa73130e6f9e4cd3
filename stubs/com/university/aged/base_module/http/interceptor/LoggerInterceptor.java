// Stands in for com.university.aged.base_module.http.interceptor.LoggerInterceptor (a library no
// registry serves): logs each request and its response, handing on to OkHttp's HttpLoggingInterceptor.
package com.university.aged.base_module.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggerInterceptor implements Interceptor {

    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logging.intercept(chain);
    }
}
