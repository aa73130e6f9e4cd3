/*
 * Declares the contract between the second home screen and HomePresenter2. On top of the banner
 * and service-info calls shared with IHomeActivityConstract, it adds second-level categories,
 * product search and favourites. Each presenter method is answered by the view hooks that carry
 * the matching name.
 */
package com.king.modulehome.fragment.home

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.BannerVO
import com.lorderio.io.CategorySecondVO
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.ProductVO
import retrofit2.http.Query

interface IHomeActivityConstract2 : IBaseContract {
    interface IView : IBaseContract.IBaseView {
        fun onGetBannerListSuc(list: List<BannerVO>)
        fun onGetBannerListFail()
        fun onGetBannerDetailSuc(banner: BannerVO)
        fun onGetBannerDetailFail()
        fun onGetCusomServiceDetailSuc(vo:CustomerServiceVO)
        fun onGetCategorySecondListByFirstIdSuc(list: List<CategorySecondVO>)
        fun onGetCategorySecondListByFirstIdFail()
        fun onGetProductListByCategorySuc(list: List<ProductVO>)
        fun onGetProductListByCategoryFail()
        /**
         * The Int received here is the postition that was passed to the presenter's favourites
         * call, returned unchanged once the server accepts the change.
         */
        fun onGetProductAddCollectSuc(postition: Int)
        fun onGetProductCancleCollectSuc(postition: Int)
    }

    /**
     * The favourites and service-info calls have no fail hook of their own; their errors arrive as
     * a message through the base view instead.
     */
    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getBannerList()
        fun getBannerDetails(id: Int)
        fun getCusomServiceDetail()
        fun getCategorySecondListByFirstId(@Query("firstId") firstId: Int)
        fun getProductListByCategory(firstId:Int?, secondId: Int?, productName: String?)
        fun getProductAddCollect(productId:String,postition: Int)
        fun getProductCancleCollect(productId:String,postition: Int)
    }
}
