/*
 * Fetches home-screen data over HTTP and passes each result to the view, with one request per
 * presenter method. Each method gets a HomeApi service from the RetrofitUtils singleton and hands
 * its call to HttpUtils together with an anonymous RequestReturn. That callback then picks between
 * the view's success and fail hooks. List requests treat a null or empty list as a failure, so the
 * banner and category success hooks only ever receive a non-empty list. No state is kept between
 * calls, and they may be issued in any order.
 */
package com.king.modulehome.fragment.home

import com.king.modulehome.HomeApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.BannerVO
import com.lorderio.io.CategoryFirstVO
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.base.BaseVo

class HomePresenter(view: IHomeActivityConstract.IView) : BasePresenter<IHomeActivityConstract.IView>(view), IHomeActivityConstract.IPresenter<IHomeActivityConstract.IView> {
    override fun getBannerList() {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getBannerList(), object : HttpUtils.RequestReturn<BaseVo<List<BannerVO>>>() {
            override fun onSuccee(response: BaseVo<List<BannerVO>>) {
                // The banner list goes to the view only when it holds at least one element; a
                // missing or empty data field takes the same path as a network error.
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
                // Unlike the list requests, this call makes no emptiness check, and the detail
                // object is passed straight on.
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
                // The contract has no fail hook for the service-info request, so its error text is
                // shown through the base view's showMessage.
                view.showMessage(throwable)
            }

        })
    }

    override fun getCategoryFirstList() {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(HomeApi::class.java).getCategoryFirstList(), object : HttpUtils.RequestReturn<BaseVo<List<CategoryFirstVO>>>() {
            override fun onError(throwable: String) {
                view?.onGetCategoryFirstListFail()
            }

            override fun onSuccee(response: BaseVo<List<CategoryFirstVO>>) {
                // A null or empty category list is reported through onGetCategoryFirstListFail.
                if (UtilList.isNotEmpty(response.data))
                    view?.onGetCategoryFirstListSuc(response.data!!)
                else
                    view?.onGetCategoryFirstListFail()
            }
        })
    }

}
