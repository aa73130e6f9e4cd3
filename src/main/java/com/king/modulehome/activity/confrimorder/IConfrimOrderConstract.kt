/*
 * Pairs the confirmation screen's view callbacks with the presenter requests that trigger them,
 * both built on IBaseContract. Each request answers through a success and failure pair on IView,
 * except Alipay prepay, which has only a success callback.
 */
package com.king.modulehome.activity.confrimorder

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AddOrderProductsVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.OrderAddVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.WxPayVO
import java.util.ArrayList

class IConfrimOrderConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {
        /**
         * orderId is the non-blank data string from either submit overload or from cart checkout.
         */
        fun onPostTbOrderSubmitSuc(orderId:String)

        fun onPostTbOrderSubmitFail()

        fun onGetPayWx(data: WxPayVO?)

        fun onGetPayWxFail()//获取预支付信息失败

        fun onGetPayAli(data: AlipayVO?)

        /**
         * position and type are the values passed to getTbOrderDetail, returned unchanged.
         */
        fun onGetTbOrderDetailSuc(vo: OrderDetailVO,position:Int,type:Int)

        fun onGetTbOrderDetailFail()
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun postTbOrderSubmit(body: OrderAddVO)

        fun postTbOrderSubmit(body: AddOrderProductsVO)

        fun getPayForWx(orderId:String)//微信预下单

        fun getPayForAli(orderId:String)//支付宝预下单

        fun getTbOrderDetail(orderId:String,position:Int,type:Int)//查询订单详情

        //购物车下单
        fun postProductPlaceShoppingCart(ids:ArrayList<String>,body: UserInfoVO)

    }
}
