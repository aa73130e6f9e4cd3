/*
 * Presenter for the report detail screen; it adds nothing beyond passing the view to
 * BasePresenter.
 */
package com.hk.torrilix.activity.report

import com.obmebex.base.base.presenter.BasePresenter

class ReportDetailPresenter(view: IReportDetailConstract.IView) : BasePresenter<IReportDetailConstract.IView>(view),
    IReportDetailConstract.IPresenter<IReportDetailConstract.IView> {
}
