/*
 * Runs four product-detail requests against the HomeApi Retrofit service through the shared
 * HttpUtils helper, and turns each response into one of the view's success or failure callbacks.
 * Every method follows the same order: show the loading indicator, start the request, then hide
 * the indicator in both the success and the error callback. For three of the requests, a response
 * whose data is null counts as a failure. The add-to-cart request succeeds whenever the wrapper
 * itself is non-null. The view comes from BasePresenter and is read inside the callbacks at the
 * moment they run.
 */
package com.king.modulehome.activity.product

import com.google.gson.Gson
import com.king.modulehome.HomeApi
import com.orhanobut.logger.Logger
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.ProductVO
import com.lorderio.io.ShoppingCartAddVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.base.BaseVo

class ProductDetailsPresenter constructor(view: IProductDetailsConstract.IView) :
    BasePresenter<IProductDetailsConstract.IView>(view), IProductDetailsConstract.IPresenter<IProductDetailsConstract.IView> {
    override fun getProductDetail(id: String) {
        view?.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getProductDetail(id),
            object : HttpUtils.RequestReturn<BaseVo<ProductVO>>() {
                override fun onSuccee(response: BaseVo<ProductVO>?) {
                    view?.hideLoading()
                    // A missing product body is never passed on as a null success: the view gets
                    // onGetProductDetailFail plus a fixed error message instead.
                    if (response!!.data == null) {
                        view.onGetProductDetailFail()
                        view.showMessage("服务器错误")
                    } else {
                        view.onGetProductDetailSuc(response.data!!)
                    }
                }

                override fun onError(throwable: String) {
                    view.onGetProductDetailFail()
                    // The error text from HttpUtils is shown to the user as it is.
                    view.showMessage(throwable)
                    view?.hideLoading()
                }
            })
    }

    override fun getuserDelegateInfo() {
        view?.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getuserDelegateInfo(),
            object : HttpUtils.RequestReturn<BaseVo<UserInfoVO>>() {
                override fun onSuccee(response: BaseVo<UserInfoVO>?) {
                    view?.hideLoading()
                    if (response!!.data == null) {
                        view.onGetUserDelegateInfoFail()
                        view.showMessage("服务器错误")
                    } else {
                        view.onGetUserDelegateInfoSuc(response.data!!)
                    }
                }

                override fun onError(throwable: String) {
                    view.onGetUserDelegateInfoFail()
                    view.showMessage(throwable)
                    view?.hideLoading()
                }
            })
    }

    /**
     * Unlike the two requests above, neither outcome here shows a message. The caller's type is
     * passed back untouched together with the Boolean.
     */
    override fun getProductExistsInCart(productId: String, type: Int) {
        view?.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getProductExistsInCart(productId),
            object : HttpUtils.RequestReturn<BaseVo<Boolean>>() {

                override fun onError(throwable: String) {
                    view?.onProductExistsInCartFail()
                    view?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<Boolean>?) {
                    view?.hideLoading()
                    if (response!!.data != null) {
                        view?.onProductExistsInCartSuc(response.data!!, type)
                    } else {
                        view?.onProductExistsInCartFail()
                    }
                }
            })
    }

    override fun postProductAddShoppingCart(body: ShoppingCartAddVO, type: Int) {
        // A new Gson instance serializes the whole body on every call, only for this log line.
        Logger.e("body = " + Gson().toJson(body))
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(HomeApi::class.java).postProductAddShoppingCart(body), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                override fun onError(throwable: String) {
                    view?.OnProductAddShoppingCartFail()
                    view?.hideLoading()
                }

                // Success here needs only a non-null wrapper. The data may be null and is handed
                // on as it is, along with the type.
                override fun onSuccee(response: BaseVo<Any>?) {
                    view?.hideLoading()
                    if (response != null) {
                        view?.OnProductAddShoppingCartSuc(response.data, type)
                    } else {
                        view?.onProductExistsInCartFail()
                    }
                }
            })
    }
}
