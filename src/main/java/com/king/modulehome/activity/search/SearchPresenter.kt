/*
 * Sends product-list, add-favourite and remove-favourite requests through HttpUtils using a
 * Retrofit HomeApi service, and reports each outcome back to the search view. Each method builds
 * its call from RetrofitUtils and passes it to HttpUtils.http along with an anonymous
 * RequestReturn. That object's onSuccee and onError callbacks run later and turn the result into
 * view callbacks. The two favourite calls show loading before the request and hide it in both
 * callbacks. The only shared state is the view held by BasePresenter.
 */
package com.king.modulehome.activity.search

import com.king.modulehome.HomeApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.ProductVO
import com.lorderio.io.base.BaseVo

class SearchPresenter(view: ISearchConstract.IView) :
    BasePresenter<ISearchConstract.IView?>(view),
    ISearchConstract.IPresenter<ISearchConstract.IView?> {

    /**
     * An empty or missing data list goes to the same failure callback as a network error, so the
     * view gets one signal for both no results and a failed request.
     */
    override fun getProductListByCategory(firstId: Int?, secondId: Int?, productName: String?) {
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(
                HomeApi::class.java
            ).getProductListByCategory(firstId, secondId, productName),
            object : HttpUtils.RequestReturn<BaseVo<MutableList<ProductVO>?>?>() {
                
                override fun onSuccee(response: BaseVo<MutableList<ProductVO>?>?) {
                    // response!! requires HttpUtils to always give onSuccee a non-null body;
                    // data!! below is reached only after UtilList.isNotEmpty has accepted that
                    // list.
                    if (UtilList.isNotEmpty(response!!.data)) {
                        view?.onGetProductListByCategorySuc(
                            response.data!!
                        )
                    } else {
                        view?.onGetProductListByCategoryFail()
                    }
                }

                override fun onError(throwable: String) {
                    view?.onGetProductListByCategoryFail()
                }
            }
        )
    }

    /**
     * postition is not sent to the server; it only comes back in onGetProductAddCollectSuc so the
     * view knows which row to mark as collected.
     */
    override fun getProductAddCollect(productId: String, postition: Int) {
        view?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(HomeApi::class.java)
                .getProductAddCollect(productId),
            object : HttpUtils.RequestReturn<BaseVo<Any?>>() {
                override fun onSuccee(response: BaseVo<Any?>) {
                  // The loader is dismissed before the message and the success callback run.
                  view?.hideLoading()
                    view!!.showMessage("添加收藏成功")
                    view!!.onGetProductAddCollectSuc(postition);
                }

                override fun onError(throwable: String?) {
                    // The error text from HttpUtils is shown unchanged, and hideLoading runs after
                    // it, the reverse of the success path's order.
                    view!!.showMessage(throwable)
                    view?.hideLoading()
                }

            }
        )
    }

    /**
     * Follows getProductAddCollect with the cancel endpoint, with the same loading pairing and the
     * same position passed back to the view.
     */
    override fun getProductCancleCollect(productId: String, postition: Int) {
        view!!.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(HomeApi::class.java)
                .getProductCancleCollect(productId),
            object : HttpUtils.RequestReturn<BaseVo<Any?>>() {
                override fun onSuccee(response: BaseVo<Any?>) {
                    view?.hideLoading()
                    view!!.showMessage("取消收藏成功")
                    view!!.onGetProductCancleCollectSuc(postition);
                }

                override fun onError(throwable: String?) {
                    view!!.showMessage(throwable)
                    view?.hideLoading()

                }
            }
        )
    }

}
