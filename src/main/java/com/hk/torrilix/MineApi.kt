/*
 * Declares the app's account-area HTTP endpoints as a Retrofit service interface: SMS codes,
 * third-party login binding, account cancellation, agreements, addresses, favourites, orders and
 * logistics, invoices, customer service, payment parameters, user profile and app version. Each
 * method returns an RxJava Observable wrapping a BaseVo envelope around the payload type. Calling
 * a method builds the request but does not send it. Callers get an implementation from
 * RetrofitUtils.getService(MineApi::class.java) and pass the Observable to HttpUtils.http, as
 * AddAddressPresenter does for the address calls.
 */
package com.hk.torrilix

import com.lorderio.io.AddressManagementVO
import com.lorderio.io.AddressVO
import com.lorderio.io.AgreementVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.AppVersionVO
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.InvoiceReqVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.OrderListVO
import com.lorderio.io.ProductVO
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.UserBindStateVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.WxPayVO
import com.lorderio.io.base.BaseVo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MineApi {
    @GET("common/sms")
    fun getCommonSms(@Query("phone") phone: String?): Observable<BaseVo<Any?>?>?

    @GET("login/binding/wx")
    fun getLoginBindingWx(@Query("openId") openId: String?): Observable<BaseVo<Any?>?>?

    @POST("login/binding/un/third/login")
    fun getLoginBindingUnThirdLogin(@Query("mark") mark: String?): Observable<BaseVo<Any?>?>?

    @GET("login/binding/state")
    fun getLoginBindingState(): Observable<BaseVo<UserBindStateVO?>?>?

    @GET("login/cancellation")
    fun getLogienCancllLation(): Observable<BaseVo<Any?>?>?

    @GET("agreement/detail")
    fun getAgreementDetail(@Query("type") body: Int): Observable<BaseVo<AgreementVO?>?>?

    ///-----------------------地址管理-----------------------
    @GET("addressManagement/getByType?type=1")
    fun getAddressManangermentGetByTpye(): Observable<BaseVo<AddressManagementVO?>?>?

    @GET("address")
    fun getAddress(): Observable<BaseVo<MutableList<AddressVO?>?>?>?

    @PUT("address")
    fun putAddress(@Body address: AddressVO?): Observable<BaseVo<Any?>?>?

    @POST("address")
    fun postAddress(@Body address: AddressVO?): Observable<BaseVo<Any?>?>?

    @HTTP(method = "DELETE", path = "address", hasBody = true)
    fun deleteAddress(@Body ids: List<String>?): Observable<BaseVo<Any?>?>?

    ///-----------------------我的收藏-----------------------
    @GET("product/myCollect")
    fun getProductMuCollect(): Observable<BaseVo<MutableList<ProductVO?>?>?>?

    @GET("product/addCollect")
    fun getProductAddCollect(@Query("productId") productId: String?): Observable<BaseVo<Any?>?>?

    @GET("product/cancelCollect")
    fun getProductCancleCollect(@Query("productId") productId: String?): Observable<BaseVo<Any?>?>?

    ///-----------------------我的订单-----------------------
    @GET("tbOrder/list")
    fun getTbOrderList(@Query("state") state: Int, @Query("page") page: Int, @Query("size") size: Int): Observable<BaseVo<MutableList<OrderListVO?>?>?>?

    @GET("tbOrder/detail")
    fun getTbOrderDetail(@Query("orderId") orderId: String?): Observable<BaseVo<OrderDetailVO?>?>?

    @HTTP(method = "DELETE", path = "tbOrder/logistic/delete", hasBody = true)
    fun getTbOrderLogisticDelete(@Body body: List<String>?): Observable<BaseVo<Any?>?>?

    @POST("tbOrder/logistic/add")
    fun postTbOrderLogisticAdd(@Body body: TbOrderLogisticsVO): Observable<BaseVo<Any?>?>?

    @POST("tbOrder/update")
    fun postTbOrderUpdate(@Body body: TbOrderReqVO): Observable<BaseVo<Any?>?>?

    ///-----------------------我的发票-----------------------
    @POST("invoice")
    fun postInvoice(@Body body: InvoiceReqVO): Observable<BaseVo<Any?>?>?

    ///-----------------------客服-----------------------
    @GET("customerService/detail")
    fun getCusomServiceDetail(): Observable<BaseVo<CustomerServiceVO?>?>?

    ///-----------------------支付-----------------------
    @GET("pay/wx/transactions/app")
    fun getPayWXTransactionsApp(@Query("orderId") orderId: String?): Observable<BaseVo<WxPayVO?>?>?

    @GET("pay/alipay/trade/app/pay")
    fun getPayAlipayTradeAppPay(@Query("orderId") orderId: String?): Observable<BaseVo<AlipayVO?>?>?

    @GET("user/myInfo")
    fun getUserInfo(): Observable<BaseVo<UserInfoVO?>?>?

    @GET("user/myInfo")
    fun getuserDelegateInfo(): Observable<BaseVo<UserInfoVO?>?>?

    @PUT("user/update")
    fun putUserUpdate(@Body body: UserInfoVO?): Observable<BaseVo<Any?>?>?

    @GET("appVersion/newest")
    fun getAppVersionLastest(@Query("system") system: String?): Observable<BaseVo<AppVersionVO?>?>?

}
