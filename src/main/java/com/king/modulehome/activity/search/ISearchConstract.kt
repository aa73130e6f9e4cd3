/*
 * Declares the search screen's contract. The presenter fetches products by optional category ids
 * and name, and adds or removes favourites. The view receives the list or a failure, plus the row
 * position whose favourite request succeeded.
 */
package com.king.modulehome.activity.search

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.ProductVO

interface ISearchConstract : IBaseContract {
    interface IView : IBaseContract.IBaseView {
        fun onGetProductListByCategorySuc(list: MutableList<out ProductVO>)

        fun onGetProductListByCategoryFail()

        fun onGetProductAddCollectSuc(postition: Int)

        fun onGetProductCancleCollectSuc(postition: Int)
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getProductListByCategory(firstId: Int?, secondId: Int?, productName: String?)

        fun getProductAddCollect(productId: String,postition:Int)

        fun getProductCancleCollect(productId: String,postition:Int)
    }
}
