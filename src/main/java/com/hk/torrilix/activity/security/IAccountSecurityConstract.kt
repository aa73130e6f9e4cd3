/*
 * The contract between the account-security screen and its presenter. Each presenter request has
 * matching Suc and Fail view callbacks, except the binding-state request, whose success callback
 * also receives the UserBindStateVO.
 */
package com.hk.torrilix.activity.security

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.UserBindStateVO

interface IAccountSecurityConstract : IBaseContract {

    interface IView: IBaseContract.IBaseView{
        /**
         * Receives the state the view turns into its WeChat tag; the Fail callback carries no
         * reason, because the presenter reports the message separately.
         */
        fun onLoginBindingStateSuc(vo: UserBindStateVO)
        fun onLoginBindingStateFail()
        fun onLogienCancllLationSuc()
        fun onLogienCancllLationFail()
        fun onLoginBindingWxSuc()
        fun onLoginBindingWxFail()

        fun onLoginUnBindingWxSuc()
        fun onLoginUnBindingWxFail()
    }

    interface IPresenter<T>: IBaseContract.IBasePresenter<T>{

        fun getLoginBindingState()
        fun getLogienCancllLation()
        fun getLoginBindingWx(openId: String)
        fun getLoginBindingUnThirdLogin(mark: String)

    }
}
