/*
 * Declares the contract between the first home screen and HomePresenter. The presenter methods
 * start requests, and the view methods receive their outcomes.
 */
package com.king.modulehome.fragment.home

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.BannerVO
import com.lorderio.io.CategoryFirstVO
import com.lorderio.io.CustomerServiceVO

interface IHomeActivityConstract : IBaseContract {
    interface IView : IBaseContract.IBaseView {
        fun onGetBannerListSuc(list: List<BannerVO>)
        fun onGetBannerListFail()
        fun onGetBannerDetailSuc(banner: BannerVO)
        fun onGetBannerDetailFail()
        /**
         * The service-info request has only this success hook; its errors reach the view through
         * the base view's showMessage.
         */
        fun onGetCusomServiceDetailSuc(vo:CustomerServiceVO)
        fun onGetCategoryFirstListSuc(firstList: List<CategoryFirstVO>)
        fun onGetCategoryFirstListFail()
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getBannerList()
        fun getBannerDetails(id: Int)
        fun getCusomServiceDetail()
        fun getCategoryFirstList()

    }
}
