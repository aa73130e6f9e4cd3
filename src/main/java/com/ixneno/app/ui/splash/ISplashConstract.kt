/*
 * Declares the splash contract: the presenter fetches an agreement's details by an Int type, and
 * the view receives either that type with the result or a bare failure call.
 */
package com.ixneno.app.ui.splash

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AgreementVO

interface ISplashConstract :IBaseContract{
    interface IView : IBaseContract.IBaseView{
        fun onAgreementDetailSuc(type: Int, bo: AgreementVO)
        fun onAgreementDetailFail()
    }

    interface IPresenter<T : IBaseContract.IBaseView> : IBaseContract.IBasePresenter<T>{
        /**
         * 获取用户协议详情
         */
        fun getAgreementDetail(body:Int);
    }
}
