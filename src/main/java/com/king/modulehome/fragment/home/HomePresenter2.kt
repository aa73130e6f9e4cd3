/*
 * Serves a second home screen that loads the second-level categories under a first-level id,
 * searches products and adds or removes a product from favourites. As in HomePresenter, each
 * method gets a HomeApi service from RetrofitUtils and passes the call to HttpUtils with an
 * anonymous RequestReturn. The outcome is then mapped to a success or fail hook on
 * IHomeActivityConstract2.IView. Null or empty list results are routed to the fail hook. The
 * favourites calls carry a list position that is never sent to the server; it is echoed back to
 * the view on success so the view knows which item the reply belongs to.
 */
package com.king.modulehome.fragment.home

import com.king.modulehome.HomeApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.BannerVO
import com.lorderio.io.CategorySecondVO
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.ProductVO
import com.lorderio.io.base.BaseVo

class HomePresenter2(view: IHomeActivityConstract2.IView) : BasePresenter<IHomeActivityConstract2.IView>(view), IHomeActivityConstract2.IPresenter<IHomeActivityConstract2.IView> {
    override fun getBannerList() {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getBannerList(), object : HttpUtils.RequestReturn<BaseVo<List<BannerVO>>>() {
            override fun onSuccee(response: BaseVo<List<BannerVO>>) {
                // The rule here matches the other list calls: only a non-empty banner list reaches
                // onGetBannerListSuc.
                if (UtilList.isNotEmpty(response.data)) {
                    view?.onGetBannerListSuc(response.data!!)
                } else {
                    view?.onGetBannerListFail()
                }
            }

            override fun onError(throwable: String) {
                view?.onGetBannerListFail()
            }

        })
    }

    override fun getBannerDetails(id: Int) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getBannerDetail(id), object : HttpUtils.RequestReturn<BaseVo<BannerVO>>() {
            override fun onSuccee(response: BaseVo<BannerVO>) {
                // The detail gets no null or emptiness check here, unlike the list requests.
                view?.onGetBannerDetailSuc(response.data!!)
            }

            override fun onError(throwable: String) {
                view?.onGetBannerDetailFail()
            }

        })
    }

    override fun getCusomServiceDetail() {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getCusomServiceDetail(), object : HttpUtils.RequestReturn<BaseVo<CustomerServiceVO>>() {
            override fun onSuccee(response: BaseVo<CustomerServiceVO>) {
                view.onGetCusomServiceDetailSuc(response.data!!)
            }

            override fun onError(throwable: String) {
                // This request has no fail hook in the contract, so the error text is shown as a
                // message instead.
                view.showMessage(throwable)
            }

        })
    }

    override fun getCategorySecondListByFirstId(firstId: Int) {
        // For example, a firstId of 3 sends getCategorySecondListByFirstId(3). A reply whose data
        // holds two entries calls the success hook with both, while an empty array calls the fail
        // hook.
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getCategorySecondListByFirstId(firstId), object : HttpUtils.RequestReturn<BaseVo<List<CategorySecondVO>>>() {
            override fun onError(throwable: String) {
                view?.onGetCategorySecondListByFirstIdFail()
            }

            override fun onSuccee(response: BaseVo<List<CategorySecondVO>>) {
                // A null or empty list is reported through the Fail callback.
                if (UtilList.isNotEmpty(response.data))
                    view?.onGetCategorySecondListByFirstIdSuc(response.data!!)
                else
                    view?.onGetCategorySecondListByFirstIdFail()
            }
        })
    }

    // only secondId and productName filter the query; firstId is not sent
    override fun getProductListByCategory(firstId: Int?, secondId: Int?, productName: String?) {
        // Both filters are nullable and are forwarded exactly as given; this code leaves the
        // handling of a null filter to HomeApi.
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getProductListByCategory(
                secondId,
                productName
        ), object : HttpUtils.RequestReturn<BaseVo<List<ProductVO>>>() {
            override fun onError(throwable: String) {
                view?.onGetProductListByCategoryFail()
            }

            override fun onSuccee(response: BaseVo<List<ProductVO>>) {
                // Here an empty result goes to the Fail callback, as in
                // getCategorySecondListByFirstId.
                if (UtilList.isNotEmpty(response.data))
                    view?.onGetProductListByCategorySuc(response.data!!)
                else
                    view?.onGetProductListByCategoryFail()
            }
        })
    }

    /**
     * postition is not part of the request. It is only handed back to the view once the add
     * succeeds, and on error the view gets just the error text.
     */
    override fun getProductAddCollect(productId: String,postition: Int) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getProductAddCollect(productId), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onSuccee(response: BaseVo<Any>) {
                // A fixed success message is shown first, and then the view is told which position
                // changed.
                view.showMessage("添加收藏成功")
                view.onGetProductAddCollectSuc(postition)
            }

            override fun onError(throwable: String) {
                view.showMessage(throwable)
            }
        })
    }

    /**
     * This mirrors getProductAddCollect but calls the cancel endpoint, with the same rule of
     * echoing the position back on success.
     */
    override fun getProductCancleCollect(productId: String,postition: Int) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getProductCancleCollect(productId), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onSuccee(response: BaseVo<Any>) {
                view.showMessage("取消收藏成功")
                view.onGetProductCancleCollectSuc(postition)
            }

            override fun onError(throwable: String) {
                view.showMessage(throwable)
            }
        })
    }

}
