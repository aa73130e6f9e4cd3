/*
 * Turns each settings request into a MineApi Retrofit call run through HttpUtils, then forwards
 * the outcome to the IView held by BasePresenter. On success the view receives the data unwrapped
 * from the BaseVo envelope. Agreement errors show their message before the failure callback.
 */
package com.hk.torrilix.activity.setting

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.AgreementVO
import com.lorderio.io.AppVersionVO
import com.lorderio.io.base.BaseVo

class SettingPresenter(view: ISettingConstract.IView) : BasePresenter<ISettingConstract.IView>(view), ISettingConstract.IPresenter<ISettingConstract.IView> {
    /**
     * body serves both as the request argument and as the type handed back to the view.
     */
    override fun getAgreementDetail(body: Int) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getAgreementDetail(body), object : HttpUtils.RequestReturn<BaseVo<AgreementVO>>() {
            override fun onSuccee(response: BaseVo<AgreementVO>?) {
                view.onAgreementDetailSuc(body, response!!.getData()!!)
            }

            override fun onError(throwable: String?) {
                view.showMessage(throwable!!)
                view.onAgreementDetailFail()
            }
        })
    }

    override fun getAppVersionLastest(system: String) {
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getAppVersionLastest(system), object : HttpUtils.RequestReturn<BaseVo<AppVersionVO>>() {
            override fun onSuccee(response: BaseVo<AppVersionVO>?) {
                view?.onAppVersionSuc(response!!.getData()!!)
            }

            override fun onError(throwable: String?) {
                // Version failures reach the view without any message being shown.
                view?.onAppVersionFail()
            }
        })
    }

}
