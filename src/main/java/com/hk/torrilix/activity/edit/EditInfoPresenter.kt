/*
 * Presenter for the edit screen. It passes the view to BasePresenter and adds no behavior of its
 * own.
 */
package com.hk.torrilix.activity.edit

import com.obmebex.base.base.presenter.BasePresenter

class EditInfoPresenter(view: IEditInfoConstract.IView) : BasePresenter<IEditInfoConstract.IView>(view), IEditInfoConstract.IPresenter<IEditInfoConstract.IView>{

}
