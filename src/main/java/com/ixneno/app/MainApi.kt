package com.ixneno.app

import com.lorderio.io.AgreementVO
import com.lorderio.io.LoginThridVo
import com.lorderio.io.LoginVO
import com.lorderio.io.base.BaseVo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 主业务请求
 */
interface MainApi {

    /**
     * 获取验证码
     */
    @GET("common/sms")
    fun getCommonSms(@Query("phone") phone: String, ): Observable<BaseVo<Any>>

    /**
     * 手机号+验证码登录
     */
    @GET("login/phone")
    fun getLoginPhone(@Query("phone")phone: String, @Query("phoneCode")phoneCode: String, ): Observable<BaseVo<LoginVO>>

    /**
     * 三方登录
     */
    @GET("login/third/login")
    fun getLogienThirdLogin(@Query("mark")mark: String, @Query("openid")openid: String, ): Observable<BaseVo<LoginVO>>

    /**
     * 查询手机号是否已注册校验
     */
    @GET("login/check/register")
    fun getLoginCheckRegister(@Query("phone")phone: String, ): Observable<BaseVo<Boolean>>

    /**
     * 三方绑定手机号
     */
    @POST("login/third/bind/phone")
    fun getLoginThirdBindPhone(@Body body: LoginThridVo, ): Observable<BaseVo<LoginVO>>

    /**
     * 查询三方是否绑定手机号
     */
    @GET("login/third/check/phone")
    fun getLoginThirdCheckPhone(@Query("mark")mark: String, @Query("phone")phone: String, ): Observable<BaseVo<Boolean>>

    /**
     * 获取协议详情
     */
    @GET("agreement/detail")
    fun getAgreementDetail(@Body body: Int, ): Observable<BaseVo<AgreementVO>>


}
