/*
 * Wraps two order requests for the payment-result screen. Each method shows loading, sends its
 * body through MineApi via HttpUtils, and then hides loading. It then either shows the error text
 * or calls the matching view success method. The integer argument is never sent to the server; it
 * is passed back unchanged so the view can tell which request finished.
 */
package com.ixneno.app.ui.payresault

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO
import com.lorderio.io.base.BaseVo

class PayResaultPresenter(view: IPayResaultConstract.IView) :
    BasePresenter<IPayResaultConstract.IView>(view),
    IPayResaultConstract.IPresenter<IPayResaultConstract.IView> {
    /**
     * updateType only tags the result: 1 from the shipping chain, 3 from the no-shipping reason.
     */
    override fun postTbOrderUpdate(body: TbOrderReqVO, updateType: Int) {
        view?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance()
                .getService(MineApi::class.java).postTbOrderUpdate(body),
            object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                // The failure arrives as a string and is shown to the user as a message.
                override fun onError(throwable: String) {
                    view?.hideLoading()
                    view.showMessage(throwable)
                }

                override fun onSuccee(response: BaseVo<Any>) {
                    view?.hideLoading()
                    view.onPostTbOrderUpdateSuc(updateType)
                }
            }
        )
    }

    /**
     * hideLoading runs before the view callback, since on success the callback may start another
     * request that shows loading again.
     */
    override fun postTbOrderLogisticAdd(body: TbOrderLogisticsVO, orderState: Int) {
        view?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance()
                .getService(MineApi::class.java).postTbOrderLogisticAdd(body),
            object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                // Here the message is shown before loading is hidden, the opposite order from
                // postTbOrderUpdate.
                override fun onError(throwable: String) {
                    view.showMessage(throwable)
                    view?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<Any>) {
                    view?.hideLoading()
                    view.onPostTbOrderLogisticAddSuc(orderState)
                }
            }
        )
    }

}
