/*
 * Declares the Retrofit contract for the home module's backend calls: product and category
 * listing, user and customer-service info, cart and collection actions, banners, order submission
 * and payment parameters. Retrofit builds the implementation from these annotations, and each
 * method maps to one relative path resolved against the client's base URL. Every call returns an
 * RxJava Observable of BaseVo wrapping the typed payload, and the request is made when that
 * Observable is subscribed.
 */
package com.king.modulehome

import com.lorderio.io.AddOrderProductsVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.BannerVO
import com.lorderio.io.CategoryFirstVO
import com.lorderio.io.CategorySecondVO
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.OrderAddVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.ProductVO
import com.lorderio.io.ShoppingCartAddVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.WxPayVO
import com.lorderio.io.base.BaseVo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {
    @GET("product/listByCategory")
    fun getProductListByCategory(
        @Query("firstId") firstId: Int?,
        @Query("secondId") secondId: Int?,
        @Query("productName") productName: String?
    ): Observable<BaseVo<List<ProductVO>>>

    @GET("product/listByCategory")
    fun getProductListByCategory(
        @Query("secondId") secondId: Int?,
        @Query("productName") productName: String?
    ): Observable<BaseVo<List<ProductVO>>>

    @GET("categoryFirst/list")
    fun getCategoryFirstList(): Observable<BaseVo<List<CategoryFirstVO>>>

    @GET("user/myInfo")
    fun getuserDelegateInfo(): Observable<BaseVo<UserInfoVO>>

    @GET("product/existsInCart")
    fun getProductExistsInCart(
        @Query("productId") productId: String?
    ): Observable<BaseVo<Boolean>>

    @GET("customerService/detail")
    fun getCusomServiceDetail(): Observable<BaseVo<CustomerServiceVO>>

    @GET("tbOrder/detail")
    fun getTbOrderDetail(
        @Query("orderId") orderId: String?
    ): Observable<BaseVo<OrderDetailVO>>

    @GET("pay/alipay/trade/app/pay")
    fun getPayAlipayTradeAppPay(
        @Query("orderId") orderId: String?
    ): Observable<BaseVo<AlipayVO>>

    @GET("pay/wx/transactions/app")
    fun getPayWXTransactionsApp(
        @Query("orderId") orderId: String?
    ): Observable<BaseVo<WxPayVO>>

    @GET("product/detail")
    fun getProductDetail(
        @Query("id") id: String?
    ): Observable<BaseVo<ProductVO>>

    /**
     * Sends no firstId at all, while the overload below always sends it because its Int cannot be
     * null.
     */
    @GET("categorySecond/listByFirstId")
    fun getCategorySecondListByFirstId(): Observable<BaseVo<List<CategorySecondVO>>>

    @GET("categorySecond/listByFirstId")
    fun getCategorySecondListByFirstId(
        @Query("firstId") firstId: Int
    ): Observable<BaseVo<List<CategorySecondVO>>>

    /**
     * The result is typed as Any, so callers get only the BaseVo envelope and no typed payload.
     */
    @GET("product/cancelCollect")
    fun getProductCancleCollect(
        @Query("productId") productId: String?
    ): Observable<BaseVo<Any>>

    @GET("product/addCollect")
    fun getProductAddCollect(
        @Query("productId") productId: String?
    ): Observable<BaseVo<Any>>

    @GET("banner/list")
    fun getBannerList(): Observable<BaseVo<List<BannerVO>>>

    @GET("banner/detail")
    fun getBannerDetail(
        @Query("id") id: Int
    ): Observable<BaseVo<BannerVO>>



    /**
     * Both submit overloads hit the same path, and the body's type decides which object the
     * converter serializes.
     */
    @POST("tbOrder/submit")
    fun postTbOrderSubmit(
        @Body body: AddOrderProductsVO
    ): Observable<BaseVo<String>>

    @POST("tbOrder/submit")
    fun postTbOrderSubmit(
        @Body body: OrderAddVO
    ): Observable<BaseVo<String>>

    @POST("product/addShoppingCart")
    fun postProductAddShoppingCart(
        @Body body: ShoppingCartAddVO
    ): Observable<BaseVo<Any>>

    /**
     * Retrofit repeats ids once per element, so ["3","7"] gives ids=3&ids=7, and an empty list
     * adds no ids parameter.
     */
    @POST("product/placeShoppingCart")
    fun postProductPlaceShoppingCart(
        @Query("ids") ids: ArrayList<String>, @Body body: UserInfoVO
    ): Observable<BaseVo<String>>
}
