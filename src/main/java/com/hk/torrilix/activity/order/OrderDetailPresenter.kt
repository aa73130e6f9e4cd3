/*
 * Sends the order-detail screen's network requests: loading an order, fetching WeChat and Alipay
 * payment data, updating an order, adding and deleting logistics records, submitting an invoice
 * and loading an address. Each method gets a MineApi service from RetrofitUtils, passes the call
 * to HttpUtils with a RequestReturn callback, and maps onSuccee and onError to calls on the view.
 * Every method except getPayForAli shows loading first and hides it in both callbacks. Several
 * success handlers treat a null data payload as a failure by calling their own onError, so the
 * view gets the same message path as a network error.
 */
package com.hk.torrilix.activity.order

import com.hk.torrilix.MineApi
import com.orhanobut.logger.Logger
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.base.presenter.IBaseContract
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.AddressManagementVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.InvoiceReqVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.WxPayVO
import com.lorderio.io.base.BaseVo

class OrderDetailPresenter(view: IOrderDetailConstract.IView) :
    BasePresenter<IOrderDetailConstract.IView>(view),
    IOrderDetailConstract.IPresenter<IOrderDetailConstract.IView> {

    /**
     * Loads one order by orderId; failure gives the view only onGetTbOrderDetailFail, with no
     * error text.
     */
    override fun getTbOrderDetail(orderId: String?) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getTbOrderDetail(orderId),
                object : HttpUtils.RequestReturn<BaseVo<OrderDetailVO>>() {
                    // The throwable text is dropped here, unlike the other methods, which pass it
                    // to showMessage.
                    override fun onError(throwable: String?) {
                        view.onGetTbOrderDetailFail()
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<OrderDetailVO>?) {
                        view?.hideLoading()
                        view.onGetTbOrderDetailSuc(response!!.data)
                    }
                })
    }

    /**
     * Fetches WeChat pay data for orderId and hands the WxPayVO to onGetPayWx.
     */
    override fun getPayForWx(orderId: String?) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getPayWXTransactionsApp(orderId),
                object : HttpUtils.RequestReturn<BaseVo<WxPayVO>>() {
                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<WxPayVO>?) {
                        view?.hideLoading()
                        // When data is null, this path reuses onError with a fixed text, so the
                        // view shows that message, and hideLoading runs twice: once above and once
                        // inside onError.
                        if (response!!.data != null)
                            view.onGetPayWx(response.data)
                        else onError("服务器错误")
                    }
                })
    }

    /**
     * No loading indicator is shown, so neither callback needs to hide one.
     */
    override fun getPayForAli(orderId: String?) {
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getPayAlipayTradeAppPay(orderId),
                object : HttpUtils.RequestReturn<BaseVo<AlipayVO>>() {
                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                    }

                    override fun onSuccee(response: BaseVo<AlipayVO>?) {
                        // A null data payload goes through onError, which only shows the fixed
                        // text.
                        if (response!!.data != null) view.onGetPayAli(response.data)
                        else onError("服务器错误")
                    }
                })
    }

    /**
     * updateType is not part of the request; it is passed back to onPostTbOrderUpdateSuc so the
     * view can tell which update finished.
     */
    override fun postTbOrderUpdate(body: TbOrderReqVO,updateType:Int) {
        view.showLoading()
        // Logs the full request body at error level before each send.
        Logger.e("postTbOrderUpdate : body = $body")
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .postTbOrderUpdate(body),
                object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.hideLoading()
                    }

                    // The response body is ignored; a successful callback alone counts as success.
                    override fun onSuccee(response: BaseVo<Any>?) {
                        view.onPostTbOrderUpdateSuc(updateType)
                        view?.hideLoading()
                    }
                })
    }

    /**
     * orderState is not sent; it is only passed back through onPostTbOrderLogisticAddSuc.
     */
    override fun postTbOrderLogisticAdd(body: TbOrderLogisticsVO, orderState:Int) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .postTbOrderLogisticAdd(body),
                object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<Any>?) {
                        view.onPostTbOrderLogisticAddSuc(orderState)
                        view?.hideLoading()
                    }
                })
    }

    /**
     * The list of ids is sent as given, and success reports no details beyond
     * onGetTbOrderLogisticDeleteSuc.
     */
    override fun getTbOrderLogisticDelete(body: MutableList<String>) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getTbOrderLogisticDelete(body),
                object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<Any>?) {
                        view.onGetTbOrderLogisticDeleteSuc()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * id is not sent with the invoice body; it only comes back through onPostInvoiceSuc.
     */
    override fun postInvoice(body: InvoiceReqVO,id:String) {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .postInvoice(body),
                object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<Any>?) {
                        view.onPostInvoiceSuc(id)
                        view?.hideLoading()
                    }
                })
    }

    override fun getAddressManangermentGetByTpye() {
        view.showLoading()
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java)
                .getAddressManangermentGetByTpye(),
                object : HttpUtils.RequestReturn<BaseVo<AddressManagementVO>>() {
                    // Because null data is routed here too, the view gets both the message and
                    // onAddressManangermentGetByTpyeFail in either failure case.
                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view.onAddressManangermentGetByTpyeFail()
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<AddressManagementVO>?) {
                        view?.hideLoading()
                        if (response!!.data != null) view.onAddressManangermentGetByTpyeSuc(response.data)
                        else onError("服务端错误")
                    }
                })
    }
}
