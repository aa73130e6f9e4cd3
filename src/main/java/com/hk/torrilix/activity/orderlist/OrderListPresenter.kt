/*
 * Presenter for the order list screen; its body is empty, adding nothing to BasePresenter.
 */
package com.hk.torrilix.activity.orderlist

import com.obmebex.base.base.presenter.BasePresenter

class OrderListPresenter(view: IOrderListConstract.IView) :
    BasePresenter<IOrderListConstract.IView>(view),
    IOrderListConstract.IPresenter<IOrderListConstract.IView>{

}
