/*
 * Runs the network calls behind the SMS code screen through the shared HttpUtils and the MainApi
 * service, turning each reply into a view callback. A re-send reports success with a message and
 * onGetPhoneCodeSuc. Phone login wraps its request in the loading indicator and hands the returned
 * LoginVO to the view.
 */
package com.ixneno.app.ui.verifiationcode

import com.ixneno.app.MainApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.LoginVO
import com.lorderio.io.base.BaseVo

/**
 *手机号登录
 */
class VerificationCodePresenter(view: IVerificationCodeConstract.IView) : BasePresenter<IVerificationCodeConstract.IView?>(view), IVerificationCodeConstract.IPresenter<IVerificationCodeConstract.IView?> {

    override fun checkPhoneCode(phone: String, code: String) {

    }

    override fun getPhoneCode(phone: String) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MainApi::class.java).getCommonSms(phone), object : HttpUtils.RequestReturn<BaseVo<Any>>() {
            override fun onError(throwable: String?) {
                view!!.onGetPhoneCodeFail()
                view!!.showMessage(throwable)
            }

            // The view may be gone when the reply arrives, so it is checked before use.
            override fun onSuccee(response: BaseVo<Any>?) {
                if (view != null) {
                    view!!.showMessage("我们已将短信发送至您的手机，请注意查收")
                    view!!.onGetPhoneCodeSuc()
                }
            }
        })
    }

    override fun logienByPhone(phone: String, code: String) {
        if (view != null) {
            // Paired with hideLoading in both callbacks, so the indicator is cleared whichever way
            // the request ends.
            view!!.showLoading()
        }
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MainApi::class.java).getLoginPhone(phone, code), object : HttpUtils.RequestReturn<BaseVo<LoginVO?>?>() {
            override fun onError(throwable: String?) {
                view!!.onLoginFail()
                view!!.showMessage(throwable)
                if (view != null) {
                    view!!.hideLoading()
                }
            }

            override fun onSuccee(response: BaseVo<LoginVO?>?) {
                if (view != null) {
                    view!!.hideLoading()
                }
                // A reply without data counts as a server error: the view gets a message and
                // onLoginSuc is not called.
                if (response!!.data != null) {
                    view!!.onLoginSuc(response.data!!)
                } else {
                    view!!.showMessage("服务端错误")
                }
            }
        })
    }

}
