/*
 * Declares empty view and presenter contracts for the report detail screen.
 */
package com.hk.torrilix.activity.report

import com.obmebex.base.base.presenter.IBaseContract

interface IReportDetailConstract:IBaseContract {

    interface IView:IBaseContract.IBaseView{

    }

    interface IPresenter<T> :IBaseContract.IBasePresenter<T> {

    }

}
