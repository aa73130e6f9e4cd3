/*
 * Fetches the latest app version for the main screen: it builds the MineApi call through
 * RetrofitUtils, runs it with HttpUtils, and forwards the outcome to the view.
 */
package com.ixneno.app.ui.main

import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.lorderio.io.AppVersionVO
import com.lorderio.io.base.BaseVo

class MainPresenter(view: IMainConstract.IView)
    : BasePresenter<IMainConstract.IView>(view), IMainConstract.IPresenter<IMainConstract.IView> {
    /**
     * The error text is discarded. On success, the response data, which may be null, goes to
     * onAppVersionSuc. view?. skips both callbacks when no view is held.
     */
    override fun getAppVersionLastest(system: String) {
        HttpUtils.getInstance()
            .http(RetrofitUtils.getInstance().getService(MineApi::class.java).getAppVersionLastest(system), object :
                HttpUtils.RequestReturn<BaseVo<AppVersionVO>>() {
                override fun onError(throwable: String) {
                    view?.onAppVersionFail()
                }

                override fun onSuccee(response: BaseVo<AppVersionVO>?) {
                    view?.onAppVersionSuc(response?.data)
                }
            })
    }
}
