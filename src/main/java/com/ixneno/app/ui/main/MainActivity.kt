/*
 * Hosts the three-tab main screen: a pager with home, shopping-cart and mine fragments, a bottom
 * bar that getBut keeps in step with the pager, and a login overlay. initData asks the presenter
 * for the latest version, registers LiveEventBus observers that switch tabs or toggle the overlay,
 * and sets up the pager. initEvent wires the bar buttons. onAppVersionSuc may open an XUpdate
 * dialog.
 */
package com.ixneno.app.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import com.hk.torrilix.activity.setting.UpDateEntityUtils
import com.hk.torrilix.fragment.mine.MineFragment
import com.hk.valrebex.fragments.ShoppingCartFragment
import com.ixneno.app.R
import com.ixneno.app.databinding.ActivityMainBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.modulehome.fragment.home.HomeFragment2
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.AppManager
import com.obmebex.base.utils.AppUtils
import com.obmebex.library.adapter.FragAdapter
import com.lorderio.io.AppVersionVO
import com.xuexiang.xupdate.XUpdate

class MainActivity : BasePActivity<MainPresenter, ActivityMainBinding>(),
    IMainConstract.IView {
    /**
     * Filled once in initData in pager order: 0 home, 1 cart, 2 mine. getBut's indexes depend on
     * this order.
     */
    private val fragments by lazy {
        ArrayList<Fragment>(2)
    }

    override fun setViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    override fun initView() {}
    override fun initData() {
        mPresenter?.getAppVersionLastest("1")
        LiveEventBus.get<String>("loginout")
            .observe(this, {
                // Only the payload "1" reacts, by returning to home and showing the login overlay.
                // Other payloads are ignored.
                if(it.equals("1")){
                    getBut(0)
                    viewBinding.noLoginLayout.visibility = View.VISIBLE
                }
            })
        LiveEventBus.get<String>("addToShoppingCart1")
            .observe(this, {

                // Jumps to the cart tab with no login check, unlike the cart button in initEvent.
                getBut(1)

            })
        fragments.add(HomeFragment2())
        fragments.add(ShoppingCartFragment())
        fragments.add(MineFragment())
        val adapter = FragAdapter(supportFragmentManager, fragments)
        viewBinding.homeViewpager.adapter = adapter
        // With three pages, a limit of 2 keeps every page retained from any position.
        viewBinding.homeViewpager.offscreenPageLimit=2
        getBut(0)
        // The overlay starts out matching the current login state, and later login events change
        // it.
        if(UserConfig.isLogin()){
            viewBinding.noLoginLayout.visibility = View.GONE
        }else{
            viewBinding.noLoginLayout.visibility = View.VISIBLE
        }
        LiveEventBus.get<String>("USERLOGIN")
            .observe(this, {
                viewBinding.noLoginLayout.visibility = View.GONE
            })
    }

    /**
     * Images are selected only for an exact match on 0, 1 or 2, but any value other than 0 or 1
     * colors the text as mine. For example, getBut(1) shows page 1, selects the cart image, and
     * colors the cart text color_0967b6 and the other two color_c8c8c8.
     */
    private fun getBut(j: Int) {
        viewBinding.homeViewpager.currentItem = j
        viewBinding.barBtnMyImg.isSelected = j == 2
        viewBinding.barBtnHomeImg.isSelected = j == 0
        viewBinding.barBtnShoppingImg.isSelected = j == 1
        when (j) {
            0 -> {
                viewBinding.barBtnHomeTxt.setTextColor(resources.getColor(R.color.color_0967b6))
                viewBinding.barBtnMyTxt.setTextColor(resources.getColor(R.color.color_c8c8c8))
                viewBinding.barBtnShoppingTxt.setTextColor(resources.getColor(R.color.color_c8c8c8))
            }
            1 -> {
                viewBinding.barBtnShoppingTxt.setTextColor(resources.getColor(R.color.color_0967b6))
                viewBinding.barBtnMyTxt.setTextColor(resources.getColor(R.color.color_c8c8c8))
                viewBinding.barBtnHomeTxt.setTextColor(resources.getColor(R.color.color_c8c8c8))
            }
            else -> {
                viewBinding.barBtnMyTxt.setTextColor(resources.getColor(R.color.color_0967b6))
                viewBinding.barBtnHomeTxt.setTextColor(resources.getColor(R.color.color_c8c8c8))
                viewBinding.barBtnShoppingTxt.setTextColor(resources.getColor(R.color.color_c8c8c8))
            }

        }
    }

    override fun initEvent() {

        viewBinding.barBtnHome.setOnClickListener {
            getBut(0)
        }
        viewBinding.barBtnMy.setOnClickListener {
            // The My and cart tabs open only when logged in. Otherwise they route to the login
            // screen and leave the page unchanged.
            if(UserConfig.isLogin()){
                getBut(2)
            }else{
                ARouterUtils.onARouter("/main/LoginActivity")
            }
        }
        viewBinding.barBtnShopping.setOnClickListener {
            if(UserConfig.isLogin()){
                getBut(1)
            }else{
                ARouterUtils.onARouter("/main/LoginActivity")
            }
        }
        viewBinding.loginBtn.setOnClickListener {
            ARouterUtils.onARouter("/main/LoginActivity")
        }

    }

    /**
     * 0 means no recent press. It holds the time of the last press that showed the exit message.
     */
    private var exitToastTime: Long = 0

    override fun onBackPressed() {
        // A second back press within 1.8 s exits the app
        if (exitToastTime != 0L && System.currentTimeMillis() - exitToastTime < 1800L) {
            AppManager.getAppManager().AppExit(this)
            super.onBackPressed()
        } else {
            // For example, a first press at 10000 ms and a second at 11500 ms give 1500 < 1800, so
            // the app exits. A second press at 12000 ms would only restart the window.
            exitToastTime = System.currentTimeMillis()
            showMessage("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f")
        }
    }
    override fun onAppVersionSuc(vo: AppVersionVO?) {
        if(vo==null) return
        // Returns silently when vo or its versionCode is null. The update dialog appears only when
        // the server code is strictly greater, such as 12 over an installed 11, but not 11 over
        // 11.
        if((vo.versionCode?:return).toInt()> AppUtils.getVersionCode(this)){
            XUpdate.newBuild(this).build().update(UpDateEntityUtils.getUpDateEntityFromAssets(vo))

        }
    }

    override fun onAppVersionFail() {

    }
}
