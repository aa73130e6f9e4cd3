/*
 * Declares the contract between the order-list screen and its presenter. Each IPresenter request
 * method has IView callbacks that receive its result, and the position, type and similar values
 * passed to a request come back on those callbacks.
 */
package com.hk.torrilix.fragment.orderlist

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AlipayVO
import com.lorderio.io.InvoiceReqVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.OrderListVO
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.WxPayVO

interface IFOrderListConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {
        fun onGetMoreListSuc(ll: List<OrderListVO>)
        fun onGetMoreListFail()
        fun onGetFirstListSuc(ll: List<OrderListVO>)
        fun onGetFirstListFail()
        fun onPostTbOrderUpdateSuc(updateType: Int, position: Int)
        fun onPostTbOrderLogisticAddSuc(orderState: Int, position: Int)//发货成功
        fun onPostInvoiceSuc(id: String, position: String)//申请发票成功
        fun onGetTbOrderDetailSuc(vo: OrderDetailVO, position: Int, type: Int)
        fun onGetTbOrderDetailFail()
        /**
         * Declared nullable, although FOrderListPresenter calls it only after checking that the
         * response data is non-null; onGetPayAli is handled the same way.
         */
        fun onGetPayWx(data: WxPayVO?)//获取支付微信参数
        fun onGetPayAli(data: AlipayVO?)//获取支付宝参数
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        /**
         * Page 1 leads to onGetFirstListSuc or onGetFirstListFail, and other pages lead to
         * onGetMoreListSuc or onGetMoreListFail.
         */
        fun getTbOrderList(state: Int, page: Int, size: Int)//查询订单列表
        fun postTbOrderUpdate(body: TbOrderReqVO, updateType: Int, position: String)//修改订单
        fun postTbOrderLogisticAdd(body: TbOrderLogisticsVO, orderState: Int, position: Int)//生成/修改物流
        fun postInvoice(body: InvoiceReqVO, id: String, position: String)//申请发票
        fun getTbOrderDetail(orderId: String, position: Int, type: Int)//查询订单详情
        fun getPayForWx(orderId: String)//获取微信调起支付参数
        fun getPayForAli(orderId: String)//获取支付宝调起支付参数
    }
}
