/*
 * Fragment base for the presenter pattern. Once the view exists, it gets a presenter from the
 * subclass and registers it as a lifecycle observer so the presenter's lifecycle callbacks fire.
 * In onDestroy it detaches and drops the presenter. It turns off the inherited loading dialog, and
 * it runs lazyLoad from onActivityCreated unless lazy loading was switched on.
 */
package com.obmebex.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.base.presenter.BasePresenter;

public abstract class BasePFragment<P extends BasePresenter, VB extends ViewBinding> extends BaseFragment<VB> {


    /**
     * Public and checked for null before creation, so a presenter set before onViewCreated is kept
     * rather than replaced.
     */
    public P mPresenter;
    private boolean isLazyLoad = false;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 自动获取P的实例
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        // getPresenter may return null, and the fragment then runs without a presenter.
        if (mPresenter != null) {
            // Added after the fragment is already created. The lifecycle replays the events a new
            // observer missed, so the presenter's onCreate still runs.
            getLifecycle().addObserver(mPresenter);


        }
    }


    /**
     * 获取mvp中的p实例
     */
    public abstract P getPresenter();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }


    /**
     * 设置是否懒加载
     */
    public void setLazyLoad(boolean lazyLoad) {
        isLazyLoad = lazyLoad;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When lazy loading is on, nothing here calls lazyLoad, and calling it is left to subclass
        // code.
        if (!isLazyLoad) {
            lazyLoad();
        }
    }

    public void lazyLoad() {
        // 装载你的数据
    }


}
