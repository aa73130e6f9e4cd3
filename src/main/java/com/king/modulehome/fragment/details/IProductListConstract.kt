/*
 * Pairs the presenter requests of a product list screen with the view callbacks that answer them:
 * subcategories by a first-level id, products by category and name, and adding or removing a
 * favourite. The position passed to each favourite request comes back in its success callback, so
 * the view can update that row. Only the two favourite requests have no failure callback.
 */
package com.king.modulehome.fragment.details

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.CategorySecondVO
import com.lorderio.io.ProductVO

import retrofit2.http.Query

class IProductListConstract : IBaseContract {


    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

        fun getCategorySecondListByFirstId(@Query("firstId") firstId: Int)   //根据商品大分类获取商品小分类

        fun getProductListByCategory(
            firstId: Int?,
            secondId: Int?,
            productName: String?
        )   //根据商品分类获取商品列表

        fun getProductAddCollect(productId: String,postition:Int)   //商品收藏

        fun getProductCancleCollect(productId: String,postition: Int)  //取消收藏
    }


    interface IView : IBaseContract.IBaseView {

        fun onGetCategorySecondListByFirstIdSuc(list: List<CategorySecondVO>)  //根据商品大分类获取商品小分类  成功

        fun onGetCategorySecondListByFirstIdFail() //根据商品大分类获取商品小分类  失败

        fun onGetProductListByCategorySuc(list: List<ProductVO>)   //根据商品分类获取商品列表 成功

        fun onGetProductListByCategoryFail()  //根据商品分类获取商品列表 失败

        fun onGetProductAddCollectSuc(postition:Int)   //商品收藏  成功

        fun onGetProductCancleCollectSuc(postition: Int)  //取消收藏   成功
    }


}
