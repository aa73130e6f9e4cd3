/*
 * Declares the shopping-cart screen's presenter requests and the view callbacks that report each
 * outcome: the cart list, the details of one or several entries, deleting entries and the user's
 * delegate info. Every request has a Fail and a Suc callback, and some callbacks receive back the
 * ids or user info that the request was given.
 */
package com.hk.valrebex.fragments

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.ShoppingCartProductVO
import com.lorderio.io.ShoppingCartVO
import com.lorderio.io.UserInfoVO
import retrofit2.http.Query
import java.util.ArrayList

class IShoppingCartConstract : IBaseContract {

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getShoppingCartList()
        fun getProductCartDetail(@Query("id") id: String): Unit
        fun getProductCartDetail(ids: java.util.ArrayList<String>, vo: UserInfoVO): Unit
        fun getProductDelShoppingCart(ids: String): Unit
        fun getuserDelegateInfo(ids: java.util.ArrayList<String>): Unit
    }

    interface IView : IBaseContract.IBaseView {
        fun onShoppingCartLisFail()
        fun onShoppingCartLisSuc(list: List<ShoppingCartVO>?)
        fun onShoppingCartProductFail()
        fun onShoppingCartProductSuc(vo: ShoppingCartProductVO)
        fun onShoppingCartProductsFail()
        fun onShoppingCartProductsSuc(vos: List<ShoppingCartProductVO>, ids: ArrayList<String> ,userinfo: UserInfoVO)
        fun onProductDelShoppingCartFail()
        fun onProductDelShoppingCartSuc()
        /**
         * The failure callback still receives the ids that were requested.
         */
        fun onGetUserDelegateInfoFail(ids: ArrayList<String>)
        fun onGetUserDelegateInfoSuc(vo: UserInfoVO, ids: java.util.ArrayList<String>)
    }
}
