// Stands in for com.yeti.net.converter.HttpCovertFactory (a library no registry serves): the
// Retrofit converter factory for the server's {code, msg, data} JSON. It hands every body on to
// Gson (converter-gson), which fills BaseVo<T> and writes @Body objects.
package com.yeti.net.converter

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

class HttpCovertFactory private constructor(private val gsonFactory: GsonConverterFactory) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return gsonFactory.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        /**
         * Called from Java as HttpCovertFactory.Companion.create().
         */
        fun create(): HttpCovertFactory {
            return HttpCovertFactory(GsonConverterFactory.create(Gson()))
        }
    }
}
