/*
 * Declares the pay-result screen's contract: the presenter posts an order update or a logistics
 * record, and the view callbacks take the same updateType and orderState ints as the matching
 * calls.
 */
package com.ixneno.app.ui.payresault

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.TbOrderLogisticsVO
import com.lorderio.io.TbOrderReqVO

class IPayResaultConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {
        fun onPostTbOrderUpdateSuc(updateType: Int)
        fun onPostTbOrderLogisticAddSuc(orderState:Int)
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun postTbOrderUpdate(body: TbOrderReqVO,updateType:Int)
        fun postTbOrderLogisticAdd(body: TbOrderLogisticsVO,orderState:Int)
    }
}
