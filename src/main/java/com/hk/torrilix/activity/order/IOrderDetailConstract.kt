/*
 * Defines the view–presenter contract for the order detail screen. The presenter declares requests
 * for logistics add and delete, order detail, order update, invoice, WeChat and Alipay payment,
 * and address lookup, and the view declares the matching result callbacks. Failure callbacks exist
 * only for order detail and address lookup. postTbOrderLogisticAdd and postTbOrderUpdate take an
 * int with the same name as the parameter of their success callback.
 */
package com.hk.torrilix.activity.order

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AddressManagementVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.InvoiceReqVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.WxPayVO

interface IOrderDetailConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {

        fun onPostTbOrderLogisticAddSuc(orderState: Int)
        fun onGetTbOrderLogisticDeleteSuc()
        fun onGetTbOrderDetailSuc(vo: OrderDetailVO)
        fun onGetTbOrderDetailFail()
        fun onPostTbOrderUpdateSuc(updateType:Int)
        /**
         * The id may be null here, while postInvoice requires a non-null id.
         */
        fun onPostInvoiceSuc(id : String?)
        fun onGetPayWx(data: WxPayVO?)
        fun onGetPayAli(data: AlipayVO?)
        fun onAddressManangermentGetByTpyeSuc(vo: AddressManagementVO)
        fun onAddressManangermentGetByTpyeFail()
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        /**
         * Listeners in this package pass activity.orderVo!!.orderListVO.orderState as orderState.
         */
        fun postTbOrderLogisticAdd(body: TbOrderLogisticsVO,orderState:Int)


        fun getTbOrderLogisticDelete(body: MutableList<String>)

        fun getTbOrderDetail(orderId : String?)
        /**
         * updateType comes from the caller. NoLogisticsNoteEditListener passes 0, and
         * NoLogisticsSubmitListener passes the activity's wuwuliustate.
         */
        fun postTbOrderUpdate(orderVo: TbOrderReqVO,updateType:Int)
        fun postInvoice(invoiceReqVO: InvoiceReqVO,id : String)

        fun getPayForWx(id: String?)
        fun getPayForAli(id: String?)

        fun getAddressManangermentGetByTpye()
    }
}
