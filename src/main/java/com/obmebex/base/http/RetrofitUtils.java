/*
 * Builds Retrofit service proxies for one base URL, using RxJava2 call adapting, a custom
 * converter and an OkHttp client with 30-second timeouts and two interceptors. A shared instance
 * is created lazily. Each getService call builds a fresh Retrofit and client from that setup.
 */
package com.obmebex.base.http;

import com.university.aged.base_module.http.interceptor.LoggerInterceptor;
import com.yeti.net.converter.HttpCovertFactory;
import com.yeti.net.interceptor.NewWorkInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit辅助类
 */
public class RetrofitUtils {

    private String BASE_URL = "https://api.service.example/api/";
    private String BASE_URL_TEST = "http://203.0.113.10:9066/api/";
    private final int DEFAULT_TIMEOUT = 30;
    private final boolean  useReleaseUrl = true;

    private RetrofitUtils() {
    }

    private String getUrl(boolean useReleaseUrl){
        // When a "shop.baseUrl" system property is set, it overrides both built-in URLs.
        return  System.getProperty("shop.baseUrl", useReleaseUrl?BASE_URL:BASE_URL_TEST);
    }

    /**
     * Returns the same base URL that createApi passes to Retrofit.
     */
    public String getUtl(){
        return  getUrl(useReleaseUrl);
    }

    private Retrofit createApi() {
        return new Retrofit.Builder()
                .baseUrl(getUrl(useReleaseUrl))
                .client(createHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(HttpCovertFactory.Companion.create())
                .build();
    }

    private OkHttpClient createHttpClient() {
        // Interceptors run in the order they are added, so LoggerInterceptor sees each request
        // before NewWorkInterceptor. Retries on connection failure are off, so a dropped
        // connection surfaces as an error.
        return new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LoggerInterceptor())
                .addInterceptor(new NewWorkInterceptor())
                .retryOnConnectionFailure(false)
                .build();
    }

    public <T> T getService(Class<T> clazz) {
        return createApi().create(clazz);
    }


    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static RetrofitUtils instance;

    public static RetrofitUtils getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils();
                }
            }
        }
        return instance;
    }

}
