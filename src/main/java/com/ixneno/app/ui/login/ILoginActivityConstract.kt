/*
 * Declares the login screen's contract: the presenter fetches an SMS code, performs a third-party
 * login and loads an agreement, and the view gets a success and a failure callback for each. The
 * third-party success callback carries the openid, nickname and portrait along with the LoginVO.
 */
package com.ixneno.app.ui.login

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AgreementVO
import com.lorderio.io.LoginVO

interface ILoginActivityConstract : IBaseContract {
    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        /**
         * 获取验证码
         */
        fun getCommonSms(phone: String)

        /**
         * 第三方登录
         */
        fun getLogienThirdLogin(mark: String, openid: String, nickName: String, portrait: String)

        /**
         * 查看协议详情
         */
        fun getAgreementDetail(body: Int)
    }

    interface IView : IBaseContract.IBaseView {
        /**
         * 获取验证码
         */
        fun onGetCommonSmsSuc()

        fun onGetCommonSmsFail()

        /**
         * 第三方登录
         */
        fun onGetLogienThirdLoginSuc(vo: LoginVO, openid: String, nickName: String, portrait: String)

        fun onGetLogienThirdLoginFail()

        fun onAgreementDetailSuc(type: Int, bo: AgreementVO);
        fun onAgreementDetailFail()
    }
}
