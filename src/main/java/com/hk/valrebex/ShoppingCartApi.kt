/*
 * Describes the shopping-cart and user-info HTTP endpoints as a Retrofit interface. Each method
 * returns an RxJava Observable of a BaseVo-wrapped payload, with paths relative to the Retrofit
 * base URL.
 */
package com.hk.valrebex

import com.lorderio.io.ShoppingCartProductVO
import com.lorderio.io.ShoppingCartVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.base.BaseVo

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit writes the ArrayList ids of the batch product lookup as one repeated query parameter
 * per element, such as ids=a&ids=b. The delete call sends its ids as a single String value.
 */
interface ShoppingCartApi {

    /**
     * 查询我的购物车
     */
    @GET("product/myShoppingCart")
    fun getProductMyShoppingCart():
            Observable<BaseVo<MutableList<ShoppingCartVO>>>

    /**
     * 查询商品详情
     */
    @GET("product/cartDetail")
    fun getProductCartDetail(@Query("id") id: String):
            Observable<BaseVo<ShoppingCartProductVO>>

    /**
     * 批量查询商品详情信息
     */
    @GET("product/cartProducts")
    fun getProductCartDetail(@Query("ids") ids: ArrayList<String>):
            Observable<BaseVo<MutableList<ShoppingCartProductVO>>>


    /**
     * 批量删除购物车中的商品
     */
    @GET("product/delShoppingCart")
    fun getProductDelShoppingCart(@Query("ids") ids: String):
            Observable<BaseVo<Any>>

    /**
     * 获取代表的信息
     */
    @GET("user/myInfo")
    fun getuserDelegateInfo():
            Observable<BaseVo<UserInfoVO>>
}
