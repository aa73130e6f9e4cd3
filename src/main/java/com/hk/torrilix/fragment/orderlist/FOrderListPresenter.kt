/*
 * Turns order-list requests from the view into network calls on the MineApi service from
 * RetrofitUtils, sent through HttpUtils, and reports each outcome back through IView callbacks.
 * Most methods show loading, issue the request, then in the callback hide loading and call a
 * success or failure method. The only shared state is the view held by BasePresenter. Values such
 * as position, type, updateType, orderState and id are not sent to the server but kept in the
 * callback closure and handed back to the view with the result.
 */
package com.hk.torrilix.fragment.orderlist

import com.hk.torrilix.MineApi
import com.orhanobut.logger.Logger
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.AlipayVO
import com.lorderio.io.InvoiceReqVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.OrderListVO
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.WxPayVO
import com.lorderio.io.base.BaseVo

class FOrderListPresenter(view: IFOrderListConstract.IView) : BasePresenter<IFOrderListConstract.IView>(view), IFOrderListConstract.IPresenter<IFOrderListConstract.IView> {

    /**
     * Loads one page of orders for the given state. Page 1 is handled as the first load and any
     * other page as a load-more, and the success and error paths both branch on that same value.
     */
    override fun getTbOrderList(state: Int, page: Int, size: Int) {
        view.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getTbOrderList(
                state = state, page = page, size = size
        ), object : HttpUtils.RequestReturn<BaseVo<MutableList<OrderListVO>>>() {
            override fun onSuccee(response: BaseVo<MutableList<OrderListVO>>?) {
                view?.hideLoading()
                if (page == 1) {
                    // A first page whose data UtilList.isNotEmpty rejects is reported through
                    // onGetFirstListFail, the same callback a network error reaches, so the view
                    // gets no list in that case.
                    if (UtilList.isNotEmpty(response!!.data)) {
                        view.onGetFirstListSuc(response!!.data)
                    } else {
                        view.onGetFirstListFail()
                    }
                } else {
                    // Later pages skip the emptiness check, so page 3 returning an empty list
                    // still calls onGetMoreListSuc with that empty list.
                    view.onGetMoreListSuc(response!!.data)
                }
            }

            override fun onError(throwable: String?) {
                view?.hideLoading()
                if (page == 1) {
                    view.onGetFirstListFail()
                } else {
                    view.onGetMoreListFail()
                }
            }
        })
    }


    /**
     * 获取微信支付参数
     * @param orderId String
     */
    override fun getPayForWx(orderId: String) {
        view.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getPayWXTransactionsApp(
               orderId
        ), object : HttpUtils.RequestReturn<BaseVo<WxPayVO>>() {
            override fun onSuccee(response: BaseVo<WxPayVO>?) {
                view?.hideLoading()
                // A success response without data goes into this object's own onError with a fixed
                // message, so the view shows that message just as it does for a failed request.
                if (response!!.data != null) {
                    view.onGetPayWx(response.data)
                } else {
                    onError("服务器错误")
                }
            }

            override fun onError(throwable: String?) {
                view.showMessage(throwable)
                view?.hideLoading()
            }
        })
    }

    /**
     * 获取支付宝支付参数
     * @param orderId String
     */
    override fun getPayForAli(orderId: String) {

        // Unlike the WeChat request, no loading indicator is shown or hidden here. A failure only
        // shows the message, and a missing payload takes the same path.
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getPayAlipayTradeAppPay(
                orderId
        ), object : HttpUtils.RequestReturn<BaseVo<AlipayVO>>() {
            override fun onError(throwable: String?) {
                view.showMessage(throwable)
            }

            override fun onSuccee(response: BaseVo<AlipayVO>?) {
                if (response!!.data != null) {
                    view.onGetPayAli(response.data)
                } else {
                    onError("服务器错误")
                }
            }
        })
    }

    override fun postTbOrderUpdate(body: TbOrderReqVO, updateType: Int, position: String) {
        view.showLoading()
        Logger.e("postTbOrderUpdate : body = $body")
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).postTbOrderUpdate(
                body
        ), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onError(throwable: String?) {
                view.showMessage(throwable)
                view?.hideLoading()
            }

            // The response payload is ignored, so reaching onSuccee is the only condition for
            // reporting the update and updateType to the view.
            override fun onSuccee(response: BaseVo<Any>?) {
                view?.hideLoading()
                view.onPostTbOrderUpdateSuc(updateType = updateType, position = 1)
            }
        })
    }

    override fun postTbOrderLogisticAdd(body: TbOrderLogisticsVO, orderState: Int, position: Int) {
        view.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).postTbOrderLogisticAdd(body), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onSuccee(response: BaseVo<Any>?) {
                // orderState and position come back unchanged. Here the callback runs before
                // loading is hidden, the reverse of the other success paths that hide loading.
                view.onPostTbOrderLogisticAddSuc(orderState = orderState, position = position)
                view?.hideLoading()
            }

            override fun onError(throwable: String?) {
                view.showMessage(throwable)
                view?.hideLoading()
            }
        })
    }

    override fun postInvoice(body: InvoiceReqVO, id: String, position: String) {
        view.showLoading()
        // Only body is posted; id and position are kept for the onPostInvoiceSuc call.
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).postInvoice(body), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onSuccee(response: BaseVo<Any>?) {
                view?.hideLoading()
                view.onPostInvoiceSuc(id = id, position = position)
            }

            override fun onError(throwable: String?) {
                view?.hideLoading()
                view.showMessage(throwable)
            }
        })
    }

    override fun getTbOrderDetail(orderId: String, position: Int, type: Int) {
        view.showLoading()
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getTbOrderDetail(orderId), object : HttpUtils.RequestReturn<BaseVo<OrderDetailVO>>() {

            override fun onSuccee(response: BaseVo<OrderDetailVO>?) {
                view?.hideLoading()
                // The detail goes to the view with the caller's position and type, which the
                // request itself never uses.
                view.onGetTbOrderDetailSuc(response!!.data, position, type)
            }

            override fun onError(throwable: String?) {
                view?.hideLoading()
                // No message is shown on failure; the view learns of it only through
                // onGetTbOrderDetailFail.
                view.onGetTbOrderDetailFail()
            }
        })
    }
}
