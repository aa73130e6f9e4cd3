/*
 * Contract for the web page screen; neither interface adds members.
 */
package com.ixneno.app.ui.web

import com.obmebex.base.base.presenter.IBaseContract

interface IWebActivityConstract : IBaseContract {
    interface IView : IBaseContract.IBaseView {

    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

    }
}
