/*
 * Contracts for the presenter pattern. The view side offers messages and a loading indicator. The
 * presenter side exposes its view and a detach step, plus four callbacks tied to lifecycle events
 * by annotations, so adding the presenter as a lifecycle observer is enough to have them called.
 */
package com.obmebex.base.base.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public interface IBaseContract {

    interface IBaseView{
        void showMessage(String message);

        void showLoading();
        void hideLoading();
    }

    interface IBasePresenter<T> extends LifecycleObserver  {
        void onDetach();
        T getView();

        /**
         * 绑定到生命周期
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(LifecycleOwner owner);

        /**
         * 绑定到生命周期
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(LifecycleOwner owner);

        /**
         * 绑定到生命周期
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(LifecycleOwner owner);

        /**
         * 绑定到生命周期
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause(LifecycleOwner owner);
    }
}
