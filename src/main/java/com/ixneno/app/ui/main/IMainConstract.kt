/*
 * Pairs the main screen's view and presenter: the presenter asks for the latest app version for a
 * system, and the view gets the result or a failure.
 */
package com.ixneno.app.ui.main

import com.obmebex.base.base.presenter.IBaseContract
import com.lorderio.io.AppVersionVO

interface IMainConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {
        fun onAppVersionSuc(vo: AppVersionVO?)
        fun onAppVersionFail()
    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {
        fun getAppVersionLastest(system:String)
    }
}
