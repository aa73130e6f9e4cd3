package com.hk.torrilix.activity.collect

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.ProductVO

/**
 * Contract between the collection screen and its presenter. The presenter reports every result
 * back through IView.
 */
interface IMyCollectConstract {

    /**
     * The collect callbacks get back the same position the presenter was given, so the view can
     * update that row without reloading.
     */
    interface IView : IBaseContract.IBaseView {
        /**
         * 首页列表成功
         * @ll List<ProductVO>
         * @return Unit
         */
        fun onGetFirstListSuc(ll: List<ProductVO>)

        /**
         * 首页列表失败
         * @return Unit
         */
        fun onGetFirstListFail()

        /**
         * 获取产品添加收藏
         * @return kotlin.Unit
         */
        fun onGetProductAddCollectSuc(
            postition: Int
        )

        /**
         * 获取产品取消收藏
         * @postition Int
         * @return kotlin.Unit
         */
        fun onGetProductCancleCollectSuc(
            postition: Int
        )
    }

    /**
     * postition is passed through unchanged to the matching IView callback. The presenter never
     * reads it.
     */
    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

        /**
         * 获取产品添加收藏
         * @productId String
         * @return kotlin.Unit
         */
        fun getProductAddCollect(
            productId: String,
            postition: Int
        )

        /**
         * 获取产品取消收藏
         * @productId String
         * @return kotlin.Unit
         */
        fun getProductCancleCollect(
            productId: String,
            postition: Int
        )

        /**
         * 首页列表
         * @return Unit
         */
        fun getFirstList()

    }

}
