/*
 * Presenter for the About screen that adds nothing beyond BasePresenter holding its view.
 */
package com.hk.torrilix.activity.about

import com.obmebex.base.base.presenter.BasePresenter

class AboutPresenter(view: IAboutConstract.IView) :
    BasePresenter<IAboutConstract.IView>(view),
    IAboutConstract.IPresenter<IAboutConstract.IView> {

}
