/*
 * Sends the order confirmation screen's network requests and turns each result into callbacks on
 * the view it receives at construction. Every method gets a HomeApi service from RetrofitUtils,
 * hands the call to HttpUtils with an anonymous RequestReturn, and reacts in onSuccee or onError.
 * Most methods show loading before sending and hide it on both outcomes. When a response arrives
 * with blank or null data, the code reroutes it into that request's own onError, so the view gets
 * the same failure path as a transport error. Both submit overloads and cart checkout report
 * through the same onPostTbOrderSubmitSuc and onPostTbOrderSubmitFail pair.
 */
package com.king.modulehome.activity.confrimorder

import com.google.gson.Gson
import com.king.modulehome.HomeApi
import com.orhanobut.logger.Logger
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilString
import com.lorderio.io.AddOrderProductsVO
import com.lorderio.io.AlipayVO
import com.lorderio.io.OrderAddVO
import com.lorderio.io.OrderDetailVO
import com.lorderio.io.UserInfoVO
import com.lorderio.io.WxPayVO
import com.lorderio.io.base.BaseVo
import java.util.ArrayList

class ConfrimOrderPresenter(view: IConfrimOrderConstract.IView) :
    BasePresenter<IConfrimOrderConstract.IView>(view),
    IConfrimOrderConstract.IPresenter<IConfrimOrderConstract.IView> {


    /**
     * Submits an OrderAddVO order. On success the view receives the response data string as the
     * order id.
     */
    override fun postTbOrderSubmit(body: OrderAddVO) {
        view?.showLoading()
        HttpUtils.getInstance()
            .http(
                RetrofitUtils.getInstance().getService(HomeApi::class.java).postTbOrderSubmit(body),
                object : HttpUtils.RequestReturn<BaseVo<String?>>() {

                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.hideLoading()
                        view?.onPostTbOrderSubmitFail()
                    }

                    override fun onSuccee(response: BaseVo<String?>?) {
                        view?.hideLoading()
                        // A success response with blank data counts as a failure. Passing it to
                        // onError then shows the message and makes the one fail callback.
                        if (UtilString.isNotBlank(response!!.data)){
                            // The isNotBlank check above guarantees data is non-null here, so the
                            // !! cannot throw.
                            view.onPostTbOrderSubmitSuc(response.data!!)
                        }else{
                            onError("服务端错误")
                        }
                    }

                })
    }

    /**
     * This overload sends an AddOrderProductsVO through a HomeApi method of the same name. It
     * reports through the same callbacks as the OrderAddVO version, so the view cannot tell the
     * two apart.
     */
    override fun postTbOrderSubmit(body: AddOrderProductsVO) {
        view?.showLoading()
        // Logs the request body as Gson JSON at error level before sending. Only this overload
        // logs.
        Logger.e("body = ${Gson().toJson(body)}")
        HttpUtils.getInstance()
            .http(
                RetrofitUtils.getInstance().getService(HomeApi::class.java).postTbOrderSubmit(body),
                object : HttpUtils.RequestReturn<BaseVo<String?>>() {

                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.hideLoading()
                        view?.onPostTbOrderSubmitFail()
                    }

                    override fun onSuccee(response: BaseVo<String?>?) {
                        view?.hideLoading()
                        if (UtilString.isNotBlank(response!!.data)){
                            view.onPostTbOrderSubmitSuc(response.data!!)
                        }else{
                            onError("服务端错误")
                        }
                    }

                })
    }

    /**
     * Requests WeChat prepay data for an existing order id.
     */
    override fun getPayForWx(orderId: String) {
        view?.showLoading()
        HttpUtils.getInstance()
            .http(
                RetrofitUtils.getInstance().getService(HomeApi::class.java).getPayWXTransactionsApp(orderId),
                object : HttpUtils.RequestReturn<BaseVo<WxPayVO>?>() {

                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)
                        view?.onGetPayWxFail()
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<WxPayVO>?) {
                        view?.hideLoading()
                        // WxPayVO is an object, so the check is for null rather than for a blank
                        // string.
                        if (response!!.data!=null){
                            view.onGetPayWx(response.data)
                        }else{
                            onError("服务器错误")
                        }
                    }

                })
    }

    /**
     * Requests Alipay prepay data. No loading indicator is shown, and IView has no Alipay fail
     * callback, so an error reaches the user only through showMessage.
     */
    override fun getPayForAli(orderId: String) {
        HttpUtils.getInstance()
            .http(
                RetrofitUtils.getInstance().getService(HomeApi::class.java).getPayAlipayTradeAppPay(orderId),
                object : HttpUtils.RequestReturn<BaseVo<AlipayVO>?>() {

                    override fun onError(throwable: String?) {
                        view.showMessage(throwable)

                    }

                    override fun onSuccee(response: BaseVo<AlipayVO>?) {
                        if (response!!.data!=null){
                            view.onGetPayAli(response.data)
                        }else{
                            onError("服务器错误")
                        }
                    }

                })
    }

    override fun getTbOrderDetail(orderId: String,position:Int,type:Int) {
        view?.showLoading()
        HttpUtils.getInstance()
            .http(
                RetrofitUtils.getInstance().getService(HomeApi::class.java).getTbOrderDetail(orderId),
                object : HttpUtils.RequestReturn<BaseVo<OrderDetailVO>?>() {

                    // No message is shown on this path; the view handles the failure itself
                    // through onGetTbOrderDetailFail.
                    override fun onError(throwable: String?) {
                        view.onGetTbOrderDetailFail()
                        view?.hideLoading()
                    }

                    override fun onSuccee(response: BaseVo<OrderDetailVO>?) {
                        // Null data goes through onError, as in getPayForWx.
                        if (response!!.data == null) {
                            onError("服务器错误")
                            return
                        }
                        response.data.billStatus = 1//返回前将账单状态置为1
                        // position and type are never sent to the server; they go back to the view
                        // unchanged, together with the detail.
                        view.onGetTbOrderDetailSuc(response.data,position,type)
                        view?.hideLoading()
                    }

                })
    }

    /**
     * Checks out the cart items whose ids are given, along with the user info body. It reuses the
     * order submit callbacks, so the view treats the returned string as an order id just as it
     * does for a direct order.
     */
    override fun postProductPlaceShoppingCart(ids:ArrayList<String>,body: UserInfoVO){
        view?.showLoading()
        HttpUtils.getInstance()
                .http(
                        RetrofitUtils.getInstance().getService(HomeApi::class.java).postProductPlaceShoppingCart(ids,body),
                        object : HttpUtils.RequestReturn<BaseVo<String?>>() {

                            override fun onError(throwable: String?) {
                                view.showMessage(throwable)
                                view?.hideLoading()
                                view?.onPostTbOrderSubmitFail()
                            }

                            override fun onSuccee(response: BaseVo<String?>?) {
                                view?.hideLoading()
                                if (UtilString.isNotBlank(response!!.data)){
                                    view.onPostTbOrderSubmitSuc(response.data!!)
                                }else{
                                    onError("服务端错误")
                                }
                            }

                        })
    }
}
