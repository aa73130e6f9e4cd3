/*
 * Abstract base for activities that sets up the window and status bar, registers with AppManager,
 * creates the permission helper and installs the subclass's view binding as the content view.
 * Every instance also observes the "LogFail" event for its own lifecycle. On that event it clears
 * the stored user info and token, posts "loginout" and asks the application to return to the main
 * screen. It also owns a single lazily created loading dialog and applies slide animations when
 * activities are started and finished.
 */
package com.obmebex.base.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obmebex.base.R;
import com.obmebex.base.application.BaseApplication;
import com.obmebex.base.base.presenter.IBaseContract;
import com.obmebex.base.http.LoadingDialog;
import com.obmebex.base.rxpermissions.RxPermissions;
import com.obmebex.base.taost.MyToastUtil;
import com.obmebex.base.user.UserConfig;
import com.obmebex.base.utils.AppManager;
import com.obmebex.base.utils.UtilString;
import com.wankai.libaray_statusbar_utils_w.StatusBarUtil;

public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity implements IBaseContract.IBaseView {

    private Activity context;
    LoadingDialog progressDialog;
    protected VB viewBinding;
    public RxPermissions rxPermissions;


    @Override
    public void showMessage(String msg) {
        MyToastUtil.toastShortMessage(msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        // Registration here is undone in onDestroy via finishActivity.
        AppManager.getAppManager().addActivity(BaseActivity.this);
        context = BaseActivity.this;
        rxPermissions=new RxPermissions(this);

        // Both branches set the same light status bar and fullscreen layout flags; only newer API
        // levels also get the bar colour and status bar setup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            int barColor = setBarColor();
            // A return of 0 means setBarColor was not overridden, and R.color.white is used
            // instead.
            barColor = barColor == 0 ? R.color.white : barColor;
            //设置状态栏默认白色
            StatusBarUtil.setStatusBarColor(this, barColor);
            //false为沉浸 true为非沉浸
            StatusBarUtil.initStatusBar(this, true);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        Log.e("401",getClass().getSimpleName());
        // The binding is created after the window setup; if it is null, setContentView is skipped
        // and the subclass must set its content itself.
        viewBinding = setViewBinding();
        if (viewBinding != null) {
            setContentView(viewBinding.getRoot());
        }

        LiveEventBus.get("LogFail")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        // The first handler to run clears the token, so any observer that runs
                        // after it sees a blank token and shows no toast; the message is therefore
                        // shown at most once per timeout while a token was set.
                        if (UtilString.isNotBlank(UserConfig.getToken())) {
                            showMessage("登录超时，请重新登录！");
                        }
                        UserConfig.removeKey("USERINFO");
                        UserConfig.setToken("");
                        LiveEventBus.get("loginout").post("1");
                        ((BaseApplication) getApplication()).finishToMain();
                    }

                });
    }


    protected abstract VB setViewBinding();


    public void setTopViewHeight(View topView) {
        //动态设置顶部View的高度为状态栏高度
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        // The height is written into the view's existing LayoutParams object and applies the next
        // time the view is laid out.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
    }

    /**
     * 状态栏背景色 需要自定义请在此方法中定义
     */
    public int setBarColor() {
        return 0;
    }

    @Override
    public void showLoading() {
        // One dialog is reused for the life of the activity, and show is skipped while it is
        // already visible, so repeated calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Removal from AppManager and dismissal of the dialog both happen after the superclass
        // destroy.
        super.onDestroy();
        AppManager.getAppManager().finishActivity(BaseActivity.this);
        hideLoading();
    }

    public Activity getContext() {
        return context;
    }

    //执行退出动画
    public void closeOpration() {
        finish();
        // The transition is overridden right after finish with no enter animation and a slide out
        // to the right for this activity.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public void closeOprationbottom() {
        finish();
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }

    //执行进入动画
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every plain startActivity(Intent) through this activity slides the new screen in from
        // the right.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public void startActivitybotton(Intent intent) {
        // Calls super directly to skip the right-slide override above and use the bottom
        // animations instead.
        super.startActivity(intent);
        overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_remain);
    }


    @Override
    public void onBackPressed() {
        // Back goes through closeOpration, so it finishes with the slide-out animation.
        closeOpration();
    }
}
