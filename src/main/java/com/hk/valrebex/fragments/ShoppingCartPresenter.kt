/*
 * Carries out the shopping-cart contract's requests: each method gets a ShoppingCartApi service
 * from RetrofitUtils, runs the call through HttpUtils and turns onError or onSuccee into the
 * matching Fail or Suc callback on the view. Every method except getShoppingCartList shows the
 * loading indicator first and hides it in both outcomes. The multi-product detail call rebuilds
 * the returned products so that only selected test methods remain, then hands them to the view
 * with the ids and user info it was given.
 */
package com.hk.valrebex.fragments

import com.hk.valrebex.ShoppingCartApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.MethodVO
import com.lorderio.io.NormVO
import com.lorderio.io.SampleVO
import com.lorderio.io.ShoppingCartProductVO
import com.lorderio.io.ShoppingCartVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.base.BaseVo
import java.util.ArrayList

class ShoppingCartPresenter(view: IShoppingCartConstract.IView) :
    BasePresenter<IShoppingCartConstract.IView>(view), IShoppingCartConstract.IPresenter<IShoppingCartConstract.IView> {

    /**
     * Runs without the loading indicator; a null response counts as failure, but a response whose
     * data is null still goes to onShoppingCartLisSuc, which accepts a nullable list.
     */
    override fun getShoppingCartList() {
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(ShoppingCartApi::class.java).getProductMyShoppingCart(), object :
                HttpUtils.RequestReturn<BaseVo<MutableList<ShoppingCartVO>>>() {
                override fun onError(throwable: String) {
                    view?.onShoppingCartLisFail()
                }

                override fun onSuccee(response: BaseVo<MutableList<ShoppingCartVO>>?) {
                    if (response == null) {
                        view?.onShoppingCartLisFail()
                    } else {
                        view?.onShoppingCartLisSuc(response.data)
                    }
                }
            })
    }

    /**
     * Sends the ids string unchanged to the delete endpoint; any non-null response counts as
     * success, since its content is not inspected.
     */
    override fun getProductDelShoppingCart(ids: String) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(ShoppingCartApi::class.java).getProductDelShoppingCart(ids), object :
                HttpUtils.RequestReturn<BaseVo<Any>>() {
                override fun onError(throwable: String) {
                    view?.onProductDelShoppingCartFail()
                    view?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<Any>?) {
                    view?.hideLoading()
                    if (response == null) {
                        view?.onProductDelShoppingCartFail()
                    } else {
                        view?.onProductDelShoppingCartSuc()
                    }
                }
            })
    }

    /**
     * Fetches one entry's detail; a non-null response forwards response.data as it is, while a
     * null response or an error reports failure.
     */
    override fun getProductCartDetail(id: String) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(ShoppingCartApi::class.java).getProductCartDetail(id), object :
                HttpUtils.RequestReturn<BaseVo<ShoppingCartProductVO>>() {
                override fun onError(throwable: String) {
                    view?.onShoppingCartProductFail()
                    view?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<ShoppingCartProductVO>?) {
                    view?.hideLoading()
                    if (response!=null) {
                        view?.onShoppingCartProductSuc(response.data)
                    } else {
                        view?.onShoppingCartProductFail()
                    }
                }
            })
    }

    /**
     * Fetches details for several entries and gives the view a rebuilt copy of each product in
     * which only the methods marked selected remain; ids is sent with the request, while vo is
     * only passed back.
     */
    override fun getProductCartDetail(ids: java.util.ArrayList<String>, vo: UserInfoVO) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(ShoppingCartApi::class.java).getProductCartDetail(ids), object :
                HttpUtils.RequestReturn<BaseVo<MutableList<ShoppingCartProductVO>>>() {
                override fun onError(throwable: String) {
                    view?.onShoppingCartProductsFail()
                    view?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<MutableList<ShoppingCartProductVO>>?) {
                    if (response!=null) {
                        val mShoppingCartProductVO =
                            ArrayList<ShoppingCartProductVO>(response.data?.size ?: 0)
                        // An empty or null data list still reaches onShoppingCartProductsSuc, with
                        // an empty product list.
                        if (UtilList.isNotEmpty(response.data)) {
                            for (datum in response.data) {
                                // Copies the product's plain fields into a new object so its
                                // sample list can be replaced without changing the response's
                                // objects.
                                val shoppingCartProductVO = ShoppingCartProductVO().apply {
                                    id = datum.id
                                    productId = datum.productId
                                    productName = datum.productName
                                    alias = datum.alias
                                    imgUrl = datum.imgUrl
                                    detail = datum.detail
                                    totalPrice = datum.totalPrice
                                    sampleName = datum.sampleName
                                }
                                val mSampleVOList = ArrayList<SampleVO>(0)
                                for (sampleVO in datum.sampleList) {
                                    // Only sampleNum is carried over from each sample; its norms
                                    // are rebuilt below.
                                    val mSampleVO = SampleVO().apply {
                                        sampleNum = sampleVO.sampleNum
                                    }
                                    val mNormVOList = ArrayList<NormVO>()
                                    for (normVO in sampleVO.normList) {
                                        val mNormVO = NormVO()
                                        val methodList = ArrayList<MethodVO>(0)
                                        // keep only the selected methods
                                        for (methodVO in normVO.methodList) {
                                            // select is a nullable Boolean, so null counts as not
                                            // selected.
                                            if (methodVO.select != null && methodVO.select!!) {
                                                methodList.add(methodVO)
                                            }
                                        }
                                        mNormVO.methodVOList = methodList
                                        mNormVO.testNormName = normVO.normName
                                        // A norm is dropped when none of its methods is selected,
                                        // but the sample is always kept, even if all its norms are
                                        // dropped. Example: norm A with methods selected true,
                                        // false and null, plus norm B with false, give a sample
                                        // whose normList holds only A with one method.
                                        if (UtilList.isNotEmpty(methodList)) {
                                            mNormVOList.add(mNormVO)
                                        }
                                    }
                                    mSampleVO.normList = mNormVOList
                                    mSampleVOList.add(mSampleVO)
                                }
                                shoppingCartProductVO.sampleList = mSampleVOList
                                mShoppingCartProductVO.add(shoppingCartProductVO)
                            }
                        }
                        // ids and vo are handed back unchanged so the view can use them together
                        // with the rebuilt products.
                        view?.onShoppingCartProductsSuc(mShoppingCartProductVO, ids, vo)
                    } else {
                        view?.onShoppingCartProductsFail()
                    }
                    // Unlike the other requests, success here hides the loading indicator only
                    // after the view callback has run.
                    view?.hideLoading()
                }
            })
    }

    /**
     * The request carries no ids; they are only passed back to the view in both the failure and
     * the success callbacks.
     */
    override fun getuserDelegateInfo(ids: java.util.ArrayList<String>) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(ShoppingCartApi::class.java).getuserDelegateInfo(), object :
                HttpUtils.RequestReturn<BaseVo<UserInfoVO>>() {
                override fun onError(throwable: String) {
                    view.onGetUserDelegateInfoFail(ids)
                    // On an error the view also shows the error text it received.
                    view.showMessage(throwable)
                    view?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<UserInfoVO>?) {
                    view?.hideLoading()
                    // A null response and a response without data are both treated as failure,
                    // with a fixed message shown.
                    if (response?.data == null) {
                        view.onGetUserDelegateInfoFail(ids)
                        view.showMessage("服务器错误")
                    } else {
                        view.onGetUserDelegateInfoSuc(response.data!!, ids)
                    }
                }
            })
    }
}
