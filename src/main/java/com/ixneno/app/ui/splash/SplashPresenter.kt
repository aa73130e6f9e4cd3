/*
 * Fetches an agreement's details through MineApi and hands the outcome to the splash view. The Int
 * given to getAgreementDetail is sent to the server and passed back unchanged as the type in
 * onAgreementDetailSuc, so the view knows which page to open.
 */
package com.ixneno.app.ui.splash

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.AgreementVO
import com.lorderio.io.base.BaseVo

/**
 *
 * Desc：SplashPresenter
 */
class SplashPresenter(view: ISplashConstract.IView) :
    BasePresenter<ISplashConstract.IView>(view), ISplashConstract.IPresenter<ISplashConstract.IView> {
    /**
     * The body argument doubles as the request value and the type echoed to the view.
     */
    override fun getAgreementDetail(body: Int) {
        HttpUtils.getInstance().http(
            (RetrofitUtils.getInstance()
                .getService(MineApi::class.java).getAgreementDetail(body)),
            object : HttpUtils.RequestReturn<BaseVo<AgreementVO?>?>() {
                override fun onError(throwable: String?) {
                    // The error text is shown before the view is told of the failure.
                    view.showMessage(throwable)
                    getView().onAgreementDetailFail()
                }

                override fun onSuccee(response: BaseVo<AgreementVO?>?) {
                    // A null response or null data shows a server-error message instead.
                    if (response?.data != null) {
                        // The null check above makes the !! safe against a missing data field.
                        getView().onAgreementDetailSuc(body, response.data!!)
                    } else getView().showMessage("服务端错误")
                }

            })
    }
}
