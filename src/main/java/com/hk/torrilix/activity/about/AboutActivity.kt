/*
 * Static About screen that sets a fixed title, shows the running app version and closes when the
 * top-bar action fires.
 */
package com.hk.torrilix.activity.about

import com.hk.torrilix.databinding.ActivityAboutBinding
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.utils.AppUtils

class AboutActivity :
    BasePActivity<AboutPresenter, ActivityAboutBinding>(), IAboutConstract.IView {

    override fun setViewBinding() = ActivityAboutBinding.inflate(layoutInflater)

    override fun setPresenter() = AboutPresenter(this)

    override fun initView() {
        viewBinding.mTopBarLayout.setTitle("关于示例应用")
    }

    override fun initData() {
        // Prefixes "V" to the installed version name, so version name 1.2.0 displays as V1.2.0.
        viewBinding.versonTxt.setText("V" + AppUtils.getVersionName(this))


    }

    override fun initEvent() {
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }

    }
}
