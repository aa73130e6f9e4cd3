/*
 * Base fragment that inflates its view binding, creates a permissions helper, then runs the
 * subclass hooks initView, initData and initEvent in that order, all inside onCreateView. It meets
 * the view contract by showing messages as short toasts and by opening and closing a blocking
 * progress dialog. It also tells AutoSize to scale layouts by screen width against a 375 dp
 * design.
 */
package com.obmebex.base.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.obmebex.base.base.presenter.IBaseContract;
import com.obmebex.base.rxpermissions.RxPermissions;
import com.obmebex.base.taost.MyToastUtil;
import com.wankai.libaray_statusbar_utils_w.StatusBarUtil;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements IBaseContract.IBaseView, CustomAdapt {

    protected VB viewBinding;
    protected View rootView;


    ProgressDialog progressDialog;
    public RxPermissions rxPermissions;

    @Override
    public void showMessage(String error) {
        MyToastUtil.toastShortMessage(error);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three hooks below run before rootView is set and before onCreateView returns, so
        // getView() is still null there and views must be reached through viewBinding.
        viewBinding = setViewBinding(inflater, container);
        rxPermissions = new RxPermissions(this);
        initView();
        initData();
        initEvent();
        // If setViewBinding returns null, the fragment falls back to Fragment's default view
        // creation.
        if (viewBinding != null) {
            rootView = viewBinding.getRoot();
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract VB setViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();


    public void setTopViewHeight(View topbar) {
        ViewGroup.LayoutParams layoutParams = topbar.getLayoutParams();
        // topbar must already have layout params, or this throws. The params object is changed in
        // place, and no setLayoutParams or requestLayout call follows here.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(requireContext());
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog that back press and outside touches cannot cancel. A call
        // while one is shown keeps that one, so hideLoading always closes the dialog on screen.
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = ProgressDialog.show(getContext(), null, "Loading...", false, false);
        if (progressDialog != null) {
            progressDialog.show();
        }

    }

    @Override
    public void hideLoading() {
        // A null dialog means none was ever shown, so nothing happens.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open so it does not outlive the fragment.
        hideLoading();
    }


    /**
     * With width as the base, AutoSize scales layouts so the 375 dp returned below spans the
     * screen width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
