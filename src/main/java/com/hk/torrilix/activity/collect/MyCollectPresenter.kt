/*
 * Sends the three collect requests through the MineApi Retrofit service wrapped by HttpUtils. It
 * shows a loading indicator before each request and hides it in every callback. getFirstList
 * reports success only when the returned data is non-empty, so an empty list and a request error
 * both end in onGetFirstListFail. The add and cancel calls pass the caller's position back
 * unchanged so the view can update that row, and they show a message on both success and error.
 */
package com.hk.torrilix.activity.collect

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.ProductVO
import com.lorderio.io.base.BaseVo

/**
 * 我的收藏
 */
class MyCollectPresenter(
    view: IMyCollectConstract.IView
) : BasePresenter<IMyCollectConstract.IView>(
    view
), IMyCollectConstract.IPresenter<IMyCollectConstract.IView> {

    override fun getFirstList() {
        getView()?.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java)
            .getProductMuCollect(), object : HttpUtils.RequestReturn<BaseVo<List<ProductVO>>>() {
            override fun onSuccee(response: BaseVo<List<ProductVO>>?) {
                getView()?.hideLoading()
                // Empty data is routed to the failure callback, so the view shows its empty layout
                // instead of an empty list.
                if (UtilList.isNotEmpty(response!!.data)) {
                    getView().onGetFirstListSuc(response.data)
                } else {
                    getView().onGetFirstListFail()
                }

            }

            // On a list error the message is not shown; the view only falls back to its empty
            // layout.
            override fun onError(throwable: String) {
                getView().onGetFirstListFail()
                getView()?.hideLoading()
            }

        })
    }

    /**
     * 获取产品添加收藏
     * @productId String
     * @return kotlin.Unit
     */
    override fun getProductAddCollect(productId: String, postition: Int) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getProductAddCollect(productId),
            object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                // The new state is not read from the response body; the view just sets isCollected
                // to true at the given position.
                override fun onSuccee(response: BaseVo<Any>) {
                    getView().showMessage("添加收藏成功")
                    getView()?.hideLoading()
                    getView().onGetProductAddCollectSuc(postition)
                }

                // On failure the view's list is left unchanged and only the error text is shown.
                override fun onError(throwable: String) {
                    getView()?.hideLoading()
                    getView().showMessage(throwable)
                }

            })
    }

    /**
     * 获取产品取消收藏
     * @productId String
     * @return kotlin.Unit
     */
    override fun getProductCancleCollect(productId: String, postition: Int) {
        getView()?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getProductCancleCollect(productId),
            object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                override fun onSuccee(response: BaseVo<Any>) {
                    getView().showMessage("取消收藏成功")
                    getView()?.hideLoading()
                    // Mirrors the add path: on success the view sets isCollected to false at the
                    // same position that was passed in.
                    getView().onGetProductCancleCollectSuc(postition)
                }

                override fun onError(throwable: String) {
                    getView().showMessage(throwable)
                    getView()?.hideLoading()
                }

            })
    }

}
