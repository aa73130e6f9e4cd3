/*
 * Declares the MVP contract for the SMS code screen: the presenter sends a code, checks it or logs
 * in by phone, and reports each outcome back through the matching success or failure callback on
 * the view.
 */
package com.ixneno.app.ui.verifiationcode

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.LoginVO

/**
 *收集用户输入的短信验证码
 */
interface IVerificationCodeConstract : IBaseContract {
    interface IView : IBaseContract.IBaseView {
        fun onCheckSuc()

        fun onCheckFail()

        fun onGetPhoneCodeSuc()

        fun onGetPhoneCodeFail()

        fun onLoginSuc(vo: LoginVO)

        fun onLoginFail()

    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

        /*验证手机号发送验证码是否成功*/
        fun checkPhoneCode(phone: String, code: String)

        /*发送手机号*/
        fun getPhoneCode(phone: String)

        /*手机号登录*/
        fun logienByPhone(phone: String, code: String)

    }
}
