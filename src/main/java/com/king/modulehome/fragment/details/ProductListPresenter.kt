/*
 * Connects the product list view to the home HTTP API. Each method builds a HomeApi call through
 * RetrofitUtils and passes it to HttpUtils with an anonymous RequestReturn, which sends the
 * success or error back to the view's callbacks. Only the second-level category request shows and
 * hides a loading indicator. The collect and cancel-collect requests carry the list position
 * through to the view so it can update that row, and they show the error text as a message.
 */
package com.king.modulehome.fragment.details

import com.king.modulehome.HomeApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.CategorySecondVO
import com.lorderio.io.ProductVO
import com.lorderio.io.base.BaseVo

/**
 * 页面名称  ProductListPresenter
 */
class ProductListPresenter(view: IProductListConstract.IView) :
    BasePresenter<IProductListConstract.IView>(view), IProductListConstract.IPresenter<IProductListConstract.IView> {
    /**
     * Loading is hidden on both success and error, but when the returned list is empty neither the
     * success nor the fail callback reaches the view.
     */
    override fun getCategorySecondListByFirstId(firstId:Int) {
        view?.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java)
            .getCategorySecondListByFirstId(firstId),object : HttpUtils.RequestReturn<BaseVo<List<CategorySecondVO>>>(){
            override fun onSuccee(response: BaseVo<List<CategorySecondVO>>?) {
                view?.hideLoading()
                if (UtilList.isNotEmpty(response!!.data))
                    view?.onGetCategorySecondListByFirstIdSuc(response.data)
            }

            override fun onError(throwable: String?) {
                view?.onGetCategorySecondListByFirstIdFail()
                view?.hideLoading()
            }

        })
    }

    /**
     * Any of the three filters may be null and is passed to the API as given; an empty result list
     * is reported through the same fail callback as a network error.
     */
    override fun getProductListByCategory(firstId: Int?, secondId: Int?, productName: String?) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java)
            .getProductListByCategory(firstId,secondId,productName),object :HttpUtils.RequestReturn<BaseVo<List<ProductVO>>>(){
            override fun onSuccee(response: BaseVo<List<ProductVO>>?) {
                if (UtilList.isNotEmpty(response!!.data))
                    view?.onGetProductListByCategorySuc(response.data)
                else
                    view?.onGetProductListByCategoryFail()

            }

            override fun onError(throwable: String?) {
                view?.onGetProductListByCategoryFail()
            }

        })
    }

    /**
     * postition is never sent to the server; it is only passed back to onGetProductAddCollectSuc
     * so the view knows which item changed.
     */
    override fun getProductAddCollect(productId: String, postition: Int) {
       HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(HomeApi::class.java).getProductAddCollect(productId),
            object : HttpUtils.RequestReturn<BaseVo<Any?>>() {
                override fun onSuccee(response: BaseVo<Any?>) {
                    view.showMessage("添加收藏成功")
                    view.onGetProductAddCollectSuc(postition)
                }

                override fun onError(throwable: String?) {
                    // The error string produced by HttpUtils is shown to the user as it is.
                    view.showMessage(throwable)
                }

            }
        )
    }

    /**
     * Works like getProductAddCollect but removes the collect; the response body is not read, and
     * only reaching onSuccee matters.
     */
    override fun getProductCancleCollect(productId: String, postition: Int) {
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(HomeApi::class.java).getProductCancleCollect(productId),
            object : HttpUtils.RequestReturn<BaseVo<Any?>>() {
                override fun onSuccee(response: BaseVo<Any?>) {
                    view.showMessage("取消收藏成功")
                    view.onGetProductCancleCollectSuc(postition)
                }

                override fun onError(throwable: String?) {
                    view.showMessage(throwable)
                }

            }
        )
    }
}
