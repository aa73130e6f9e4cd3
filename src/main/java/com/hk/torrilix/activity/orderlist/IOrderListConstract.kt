/*
 * Declares empty view and presenter contracts for the order list, extending only base contract
 * types.
 */
package com.hk.torrilix.activity.orderlist

import com.obmebex.base.base.presenter.IBaseContract

interface IOrderListConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {


    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

    }

}
