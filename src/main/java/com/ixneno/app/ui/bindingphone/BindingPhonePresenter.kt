/*
 * Sends an SMS verification code for the given phone and reports the outcome to the binding view.
 * The MainApi.getCommonSms observable is handed to HttpUtils together with a callback. The loading
 * indicator is shown before the call and hidden on either outcome, before the view is notified.
 */
package com.ixneno.app.ui.bindingphone

import com.ixneno.app.MainApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.base.BaseVo

class BindingPhonePresenter(view: IBindingPhoneConstract.IView)
    :BasePresenter<IBindingPhoneConstract.IView>(view), IBindingPhoneConstract.IPresenter<IBindingPhoneConstract.IView>{

    override fun getPhoneCode(phone: String) {
        view?.showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MainApi::class.java).getCommonSms(phone),
            object : HttpUtils.RequestReturn<BaseVo<Any>>() {
                // Receives the error as a string; the view's fail callback runs before the message
                // is shown.
                override fun onError(throwable: String) {
                    view?.hideLoading()
                    view.onGetCommonSmsFail()
                    view.showMessage(throwable)
                }
                override fun onSuccee(response: BaseVo<Any>) {
                    view?.hideLoading()
                    // onGetCommonSmsSuc shows the sent message.
                    view.onGetCommonSmsSuc()
                }
            })
    }
}
