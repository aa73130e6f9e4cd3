/*
 * Contract that pairs the About view and presenter types; both only inherit the base contract.
 */
package com.hk.torrilix.activity.about

import com.obmebex.base.base.presenter.IBaseContract

interface IAboutConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView {

    }

    interface IPresenter<T> : IBaseContract.IBasePresenter<T> {

    }
}
