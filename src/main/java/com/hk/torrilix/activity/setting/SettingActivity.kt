/*
 * Runs the settings screen. initData fills the cache-size and version labels, and initEvent wires
 * each row. Agreement and version rows go through SettingPresenter, and their results come back
 * through the IView callbacks at the bottom of the class. An agreement result opens a routed web
 * page, and a newer version starts an XUpdate prompt. Both logout paths remove stored user info,
 * reset the token, post on the loginout channel and close the screen.
 */
package com.hk.torrilix.activity.setting

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.hk.torrilix.R
import com.hk.torrilix.activity.about.AboutActivity
import com.hk.torrilix.activity.security.AccountSecurityActivity
import com.hk.torrilix.databinding.ActivitySettingBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.AppUtils
import com.obmebex.base.utils.DataCleanManager
import com.lorderio.io.AgreementVO
import com.lorderio.io.AppVersionVO
import com.lorderio.io.WebVo
import com.xuexiang.xupdate.XUpdate

class SettingActivity : BasePActivity<SettingPresenter, ActivitySettingBinding>(), ISettingConstract.IView {
    override fun setViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun initView() {

    }

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("设置")
        viewBinding.itemTextContent.text = DataCleanManager.getTotalCacheSize(this)
        // Prefixes the installed version name, so a version name of 1.2.0 shows as V1.2.0.
        viewBinding.versonTxt.text = "V" + AppUtils.getVersionName(this)
    }

    override fun initEvent() {
        viewBinding.mTopBarLayout.setListener { closeOpration() }
        //清空缓存
        viewBinding.qchcBtn.setOnClickListener {
            DataCleanManager.clearAllCache(this)
            // Reads the size again after clearing, so the label shows what is left rather than the
            // value computed when the screen opened.
            viewBinding.itemTextContent.text = DataCleanManager.getTotalCacheSize(this)
        }
        //关于我们
        viewBinding.gyxdBtn.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        //用户协议
        viewBinding.yhxyBtn.setOnClickListener {
            // This number comes back as type in onAgreementDetailSuc, where 1 and 2 choose the
            // page title.
            mPresenter.getAgreementDetail(1)
        }
        //隐私政策
        viewBinding.yszcBtn.setOnClickListener {
            mPresenter.getAgreementDetail(2)
        }
        //检测更新
        viewBinding.jcgxBtn.setOnClickListener {
            mPresenter.getAppVersionLastest("1")
        }
        //账号安全
        viewBinding.zhaqBtn.setOnClickListener {
            startActivity(Intent(this, AccountSecurityActivity::class.java))
        }
        //退出登录
        viewBinding.logoutBtn.setOnClickListener {
            // The dialog follows this activity's lifecycle through the observer. Confirm performs
            // the full logout teardown, and cancel only dismisses the dialog.
            ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_confirm)
                    .addBaseDialogLifecycleObserver(this)
                    .setTextView(R.id.dialogTitle, "")
                    .setTextView(R.id.dialogMessage, "确认退出登陆吗？")
                    .setCanceledOnTouchOutside(true)
                    .setViewListener(R.id.dialogConfirmBtn) { dialog, viewId, view ->
                        UserConfig.removeKey("USERINFO")
                        UserConfig.setToken("")
                        LiveEventBus.get<String>("loginout").post("1")
                        closeOpration()
                        dialog.dismiss()
                    }
                    .setViewListener(R.id.dialogCanaleBtn) { dialog, viewId, view -> dialog.dismiss() }
                    .create()
                    .showDialog()
        }
        //注销监听
        LiveEventBus.get<String>("loginCancleLation").observe(this, Observer<String> {
            UserConfig.removeKey("USERINFO")
            UserConfig.setToken("")
            LiveEventBus.get<String>("loginout").post("1")
            closeOpration()
        })
    }

    /**
     * Any type other than 1 or 2 falls back to the app name as the title. The agreement content
     * becomes the page URL, packed as a Parcelable under web_details for the routed web screen.
     */
    override fun onAgreementDetailSuc(type: Int, bo: AgreementVO) {
        val vo = WebVo()
        vo.setTitle(when (type) {
            1 -> "用户协议"
            2 -> "隐私政策"
            else -> getString(R.string.app_name)
        })
        vo.setUrl(bo.getContent().toString())
        val mBundle = Bundle()
        mBundle.putParcelable("web_details", vo)
        ARouterUtils.onARouterBundle("/main/HomeWebActivity", mBundle)
    }

    override fun onAgreementDetailFail() {
    }

    override fun onAppVersionSuc(vo: AppVersionVO) {
        // A null code is treated as meaning there is no newer version.
        if (vo.getVersionCode() == null) {
            showMessage("已是最新版本")
        } else {
            // An update is offered only when the server code is greater. For example, server 12
            // against installed 11 builds an XUpdate prompt from vo, while 11 against 11 does
            // nothing.
            if (Integer.parseInt(vo.getVersionCode()!!) > AppUtils.getVersionCode(this)) {
                XUpdate.newBuild(this)
                        .build()
                        .update(UpDateEntityUtils.getUpDateEntityFromAssets(vo))
            }
        }
    }

    override fun onAppVersionFail() {
    }
}
