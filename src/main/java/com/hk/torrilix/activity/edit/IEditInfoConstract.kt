/*
 * Declares the edit screen's view and presenter types. Neither adds any methods to IBaseContract.
 */
package com.hk.torrilix.activity.edit

import com.obmebex.base.base.presenter.IBaseContract

interface IEditInfoConstract : IBaseContract {

    interface IView : IBaseContract.IBaseView

    interface IPresenter<T> : IBaseContract.IBasePresenter<T>

}
