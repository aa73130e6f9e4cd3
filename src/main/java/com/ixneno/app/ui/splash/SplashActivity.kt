/*
 * Splash screen that decides between a first-run privacy dialog and a countdown to MainActivity.
 * The stored flag "Has_Show_Private_Protocal_Key" equal to 1 means the user already agreed, so the
 * countdown starts at once. Otherwise the dialog shows; agreeing writes the flag and starts the
 * countdown, while cancelling closes the activity. Tapping an agreement link asks SplashPresenter
 * for details, and its success callback opens a web page through ARouter.
 */
package com.ixneno.app.ui.splash

import android.content.Intent
import android.os.Bundle
import com.ixneno.app.R
import com.ixneno.app.databinding.ActivitySplashBinding
import com.ixneno.app.ui.main.MainActivity
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.IScheduler
import com.obmebex.base.utils.ITask
import com.obmebex.base.utils.Scheduler
import com.lorderio.io.AgreementVO
import com.lorderio.io.WebVo

/**
 *
 * Desc：SplashActivity
 */
class SplashActivity:BasePActivity<SplashPresenter,ActivitySplashBinding>(),ISplashConstract.IView{

    override fun setViewBinding() = ActivitySplashBinding.inflate(layoutInflater)
    override fun setPresenter(): SplashPresenter  = SplashPresenter(this)
    override fun initView() {
        window.decorView.apply {
            // The loading image is set on the window's decor view so it shows behind the layout.
            background = resources.getDrawable(R.drawable.loading_bg)
        }
    }
    /**
     * Decremented by the task in startToMain; navigation happens once it goes below zero.
     */
    private var mCount = 3 // 3秒倒计时
    private var mScheduler: Scheduler? = null

    override fun initData() {
    }

    override fun initEvent() {
        // Any stored value other than 1 means consent is not recorded yet.
        if (UserConfig.getInt("Has_Show_Private_Protocal_Key")  != 1){
            // Keeps a repeated initEvent from opening a second dialog.
            if (dialog==null){
                //显示隐私政策弹窗
                dialog = MyPricateOrorocalDialog(this)
                dialog!!.setMyListener(object : ConfirmDialogListener {
                    override fun onYHXYCilickListener() {
                        mPresenter.getAgreementDetail(1)
                    }

                    override fun onYSXYCilickListener() {
                        mPresenter.getAgreementDetail(2)
                    }

                    override fun onCanaclBtnClickListener() {
                        dialog?.dismiss()
                        // The flag is not written, so the dialog shows again on the next launch.
                        finish()
                    }

                    override fun onConfirmBtnClickListener() {
                        dialog?.dismiss()
                        // Stored before the countdown so later launches go straight to
                        // startToMain.
                        UserConfig.put("Has_Show_Private_Protocal_Key", 1)
                        startToMain()
                    }
                }).show()
            }
        }else{
            startToMain()
        }
    }

    fun startToMain() {
        // Cancels an earlier scheduler so two tasks don't both decrement mCount and start
        // MainActivity twice.
        if (mScheduler != null) {
            mScheduler!!.cancel()
            mScheduler = null
        }
        if (mScheduler == null) {
            mScheduler = Scheduler()
        }
        mScheduler!!.schedule(object : ITask() {
            override fun run() {
                // From 3 the task sees 2, 1, 0, then -1; only on its fourth run does it open
                // MainActivity.
                mCount--
                if (mCount < 0) {
                    // Stops further runs so MainActivity is started once.
                    mScheduler?.cancel()
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }
        }, 0, 1000, IScheduler.ThreadType.UI)
    }

    /**
     * Held so the listener callbacks can dismiss the same dialog they belong to.
     */
    var dialog : MyPricateOrorocalDialog?=null

    /**
     * type is the Int given to getAgreementDetail: 1 titles the page as the user agreement, 2 as
     * the privacy policy, and any other value uses the app name. Each branch puts the content as
     * the URL into a WebVo under "web_details" and routes to /main/HomeWebActivity.
     */
    override fun onAgreementDetailSuc(type: Int, bo: AgreementVO) {
        val webVo=WebVo()
        when(type){
            1->{
                webVo.title="用户协议"
                webVo.url = bo.content.toString()
                val bundle=Bundle()
                bundle.putParcelable("web_details",webVo)
                ARouterUtils.onARouterBundle("/main/HomeWebActivity",bundle)
            }
            2->{
                webVo.title="隐私政策"
                webVo.url = bo.content.toString()
                val bundle=Bundle()
                bundle.putParcelable("web_details",webVo)
                ARouterUtils.onARouterBundle("/main/HomeWebActivity",bundle)
            }
            else->{
                webVo.title=this.getString(R.string.app_name)
                webVo.url = bo.content.toString()
                val bundle=Bundle()
                bundle.putParcelable("web_details",webVo)
                ARouterUtils.onARouterBundle("/main/HomeWebActivity",bundle)
            }
        }
    }

    /**
     * Nothing to do here; SplashPresenter has already shown the error text.
     */
    override fun onAgreementDetailFail() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the splash stops the countdown, so MainActivity does not open after all.
        mScheduler?.cancel()
    }

}
