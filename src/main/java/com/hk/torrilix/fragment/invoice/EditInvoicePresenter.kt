package com.hk.torrilix.fragment.invoice

import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.base.presenter.IBaseContract

/**
 *
 * description	：编辑发票
 */
class EditInvoicePresenter(view: IEditInvoiceConstract.IView) : BasePresenter<IEditInvoiceConstract.IView>(view),IEditInvoiceConstract.IPresenter<IEditInvoiceConstract.IView> {

}
