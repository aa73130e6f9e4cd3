package com.hk.torrilix.fragment.invoice

import com.obmebex.base.base.presenter.IBaseContract

/**
 *
 * description	：编辑发票
 */
interface IEditInvoiceConstract : IBaseContract {

    /**
     * View接口
     */
    interface IView : IBaseContract.IBaseView {

    }

    /**
     * Presenter接口
     */
    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

    }

}
