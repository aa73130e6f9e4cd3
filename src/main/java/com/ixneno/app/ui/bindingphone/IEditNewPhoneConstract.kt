/*
 * Declares the contract between EditNewPhonePresenter and its view. Each presenter method starts
 * one server step for the new phone, and IView lists the success and failure callbacks the
 * presenter answers with. The Suc callbacks carry what the view needs next, such as the
 * registration flag together with the phone that was checked.
 */
package com.ixneno.app.ui.bindingphone

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.LoginVO
import com.lorderio.io.UserInfoVO

interface IEditNewPhoneConstract : IBaseContract {
    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getPhoneCode(phone: String)
        fun getLoginCheckRegister(phone: String)
        fun getLoginThirdCheckPhone(mark: String, phone: String)
        /**
         * 第三方登录绑定手机号
         */
        fun getLoginThirdBindPhone(
            phone: String,
            phoneCode: String,
            mark: String,
            openid: String,
            headimgurl: String,
            nickname: String,
            sex: Int
        )

        /**
         * 修改手机号
         */
        fun putUserUpdatePhone(phone: String)
    }

    interface IView : IBaseContract.IBaseView {
        fun onGetCommonSmsSuc()
        fun onGetCommonSmsFail()
        /**
         * 判断是否已注册
         */
        fun onLoginCheckRegisterSuc(isRegistered: Boolean, phone: String)
        /**
         * EditNewPhonePresenter reports a failed registration check through onGetCommonSmsFail,
         * not through this callback.
         */
        fun onLoginCheckRegisterFail()

        fun onLoginThirdCheckPhoneSuc(isRegistered: Boolean, phone: String)
        fun onLoginThirdCheckPhoneFail()
        fun onLoginThirdBindPhoneSuc(loginVO: LoginVO)
        fun onLoginThirdBindPhoneFail()

        /**
         * Receives the user object with its phone already replaced, as sent in the update.
         */
        fun onPutUserUpdatePhoneSuc(info: UserInfoVO)
    }
}
