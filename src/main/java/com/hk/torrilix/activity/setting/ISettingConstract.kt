/*
 * Defines the contract between the settings screen and its presenter. The presenter starts
 * agreement and version requests, and each result returns to the view through a matching success
 * or failure callback.
 */
package com.hk.torrilix.activity.setting

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AgreementVO
import com.lorderio.io.AppVersionVO

interface ISettingConstract {
    interface IView : IBaseContract.IBaseView {
        /**
         * type is the same number passed to getAgreementDetail, so the view knows which agreement
         * arrived.
         */
        fun onAgreementDetailSuc(type: Int, bo: AgreementVO)
        fun onAgreementDetailFail()

        fun onAppVersionSuc(vo: AppVersionVO)
        fun onAppVersionFail()
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T>{
        fun getAgreementDetail(body: Int)
        fun getAppVersionLastest(system: String)
    }
}
