/*
 * Declares the contract for requesting an SMS code: the presenter sends the request, and the view
 * hears of success or failure.
 */
package com.ixneno.app.ui.bindingphone

import com.obmebex.base.base.presenter.IBaseContract

interface IBindingPhoneConstract : IBaseContract {
    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getPhoneCode(phone: String)
    }

    interface IView : IBaseContract.IBaseView {
        fun onGetCommonSmsSuc()
        fun onGetCommonSmsFail()
    }
}
