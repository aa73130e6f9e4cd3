/*
 * Presenter for the invoice screen. It only hands the view to BasePresenter and declares no
 * members.
 */
package com.hk.torrilix.activity.invoice

import com.obmebex.base.base.presenter.BasePresenter

class EditInvoiceInfoPresenter(view: IEditInvoiceInfoConstract.IView) : BasePresenter<IEditInvoiceInfoConstract.IView>(view), IEditInvoiceInfoConstract.IPresenter<IEditInvoiceInfoConstract.IView>{

}
