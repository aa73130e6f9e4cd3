/*
 * Adds a presenter and a CompositeDisposable to BaseActivity and drives a fixed start-up order.
 * After the base onCreate has set the content view, it gets the presenter from setPresenter,
 * attaches it as a lifecycle observer and then calls initView, initData and initEvent in that
 * order. On destroy it detaches and drops the presenter, clears the tracked subscriptions and
 * calls the empty free hook.
 */
package com.obmebex.base.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.base.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseActivity<VB> {
    public CompositeDisposable mCompositeDisposable;
    protected P mPresenter;

    public P getmPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and the composite exist before the init methods run, so initView, initData
        // and initEvent can use both, along with the view binding set by the superclass.
        mPresenter = setPresenter();
        mCompositeDisposable = new CompositeDisposable();
        if (null != mPresenter)
            getLifecycle().addObserver(mPresenter);
        initView();
        initData();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract P setPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            // The presenter is detached and then nulled, so any later call to getmPresenter
            // returns null.
            mPresenter.onDetach();
            mPresenter = null;
        }
        clearDisposable();
        free();
    }

    /**
     * 空实现，为了让Activity释放一些持有目标对象
     */
    public void free() {
    }


    /**
     * 将 {@link Disposable} 添加到 {@link CompositeDisposable} 中统一管理
     * 可在 onDestroy() 中使用 {@link #clearDisposable()} 停止正在执行中的操作,避免内存泄漏
     */
    public void addDisposable(@NonNull Disposable mDisposable) {
        // Recreates the composite if it is null, so a subscription can still be tracked.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(mDisposable);
    }

    /**
     * 取消所有已添加的订阅
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes the current subscriptions but leaves the composite usable for new
            // ones.
            mCompositeDisposable.clear();                    // 保证Activity结束时取消所有正在执行的订阅
        }
    }
}
