/*
 * Declares the contract between the product-details screen and its presenter. The presenter
 * interface lists four requests, and the view interface has one success and one failure callback
 * for each. The Int type given to either cart request comes back unchanged in the matching success
 * callback.
 */
package com.king.modulehome.activity.product

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.ProductVO
import com.lorderio.io.ShoppingCartAddVO
import com.lorderio.io.UserInfoVO
import retrofit2.http.Query

class IProductDetailsConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {
        fun onGetProductDetailSuc(vo: ProductVO)

        fun onGetProductDetailFail()


        fun onGetUserDelegateInfoSuc(vo: UserInfoVO)

        fun onGetUserDelegateInfoFail()


        fun onProductExistsInCartSuc(exists: Boolean, type: Int)

        fun onProductExistsInCartFail()


        fun OnProductAddShoppingCartSuc(vo: Any?, type: Int)

        fun OnProductAddShoppingCartFail()
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getProductDetail(@Query("id") id: String)
        fun getuserDelegateInfo()
        fun getProductExistsInCart(productId: String, type: Int)
        fun postProductAddShoppingCart(body: ShoppingCartAddVO, type: Int)
    }
}
