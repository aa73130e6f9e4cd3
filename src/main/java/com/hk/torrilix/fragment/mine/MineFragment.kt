/*
 * Shows the user's profile screen: header, login button, shortcuts to other screens and a
 * customer-service dialog, with network calls handed to MinePresenter. lazyLoad decides whether
 * the login button shows and, for a logged-in user, requests user info unless it is already held;
 * a post on the bus key also triggers that request. Successful user info comes back through the
 * IView callbacks, which fill the header and cache the object in UserConfig. Customer-service
 * details are cached under their own key after the first fetch, so later taps open the dialog
 * without a request.
 */
package com.hk.torrilix.fragment.mine

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.hk.torrilix.R
import com.hk.torrilix.activity.address.MyAddressActivity
import com.hk.torrilix.activity.collect.MyCollectActivity
import com.hk.torrilix.activity.orderlist.OrderListActivity
import com.hk.torrilix.activity.personal.PersonalDataActivity
import com.hk.torrilix.activity.setting.SettingActivity
import com.hk.torrilix.databinding.FragmentMineBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.base.fragment.BaseLazyFragment
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilString
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.UserInfoVO

class MineFragment : BaseLazyFragment<MinePresenter, FragmentMineBinding>(), IMineConstract.IView {


    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("我的")
        viewBinding.mTopBarLayout.setLayoutBackgroundColor(R.color.transparent)
        viewBinding.mTopBarLayout.setBackImageSize(0, 0)
        // Observing with this fragment as lifecycle owner ties the subscription to its lifecycle;
        // any value posted on this key triggers a refetch and the payload itself is ignored.
        LiveEventBus.get<String>("/main/LoginActivity")
            .observe(this) { s -> mPresenter.getUserInfo() }
    }


    override fun lazyLoad() {
        super.lazyLoad()
        // Only a logged-in user gets a request; otherwise the login button is shown and no network
        // call is made.
        if (UserConfig.isLogin()) {
            viewBinding.loginBtn.visibility = View.GONE
            // Fetches when either copy is missing: the field, set only in refreUserInfo, or the
            // cached USERINFO object; on a fresh fragment the field is null, so the request runs
            // even when a cached copy exists.
            if (userinfoVo == null || UserConfig.getObj("USERINFO", UserInfoVO::class.java) == null) {
                mPresenter.getUserInfo() //获取个人信息
            }
        } else {
            viewBinding.loginBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Last user info passed to refreUserInfo; null until a fetch succeeds in this fragment
     * instance.
     */
    var userinfoVo: UserInfoVO? = null


    /**
     * Keeps the field and the USERINFO cache in step, then fills the header; an empty headImg
     * skips the load and leaves the current image.
     */
    fun refreUserInfo(body: UserInfoVO){
        userinfoVo = body
        UserConfig.putObj("USERINFO", body)
        if (UtilString.isNotEmpty(body.headImg)) {
            Glide.with(this@MineFragment).load(body.headImg).into(viewBinding.userHeadImg)
        }

        viewBinding.usernickText.visibility = View.VISIBLE
        Log.e("usernickText",body.nickName.toString())
        viewBinding.usernickText.text = body.nickName
    }

    /**
     * Tapping the phone row opens the dialer with the number filled in rather than placing the
     * call, since ACTION_DIAL needs no call permission.
     */
    fun showKFDialog(vo: CustomerServiceVO) {
        ViewPromptDialog.BaseDialogBuilder(
            context,
            R.layout.dialog_lxkf
        ).addBaseDialogLifecycleObserver(this)
            .setTextView(R.id.phoneTimeText, vo.illustrate.toString())
            .setTextView(R.id.phoneText, vo.tel.toString())
            .setCanceledOnTouchOutside(true).setViewListener(R.id.phoneLayout
            ) { dialog, rIds, view ->
                activity!!.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + vo.tel)
                    )
                )
            }.create().showDialog()
    }

    override fun initEvent() {
        viewBinding.loginBtn.setOnClickListener {
            ARouterUtils.onARouterWithAnimBottom("/main/LoginActivity")
        }
        //点击我的收藏
        viewBinding.toMyCollectBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, MyCollectActivity::class.java))
            }
        }
        //点击我的地址
        viewBinding.toMyAddressBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, MyAddressActivity::class.java))
            }
        }
        //点击个人信息
        viewBinding.toUserInfoBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, PersonalDataActivity::class.java))
            }
        }
        //点击APP设置跳转
        viewBinding.toAppSettingBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, SettingActivity::class.java))
            }
        }
        //点击我的订单更多
        viewBinding.toMoreOrder.setOnClickListener {
            activity?.let {
                // The currentItem extra picks the order list's starting position; this button
                // passes 0, the status shortcuts below pass 2 to 5.
                it.startActivity(Intent(it, OrderListActivity::class.java).putExtra("currentItem", 0))
            }
        }
        //点击待发样
        viewBinding.daifayangBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, OrderListActivity::class.java).putExtra("currentItem", 2))
            }
        }

        //点击待取样
        viewBinding.daiquyangBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, OrderListActivity::class.java).putExtra("currentItem", 3))
            }
        }

        //点击待检测
        viewBinding.daijianceBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, OrderListActivity::class.java).putExtra("currentItem", 4))
            }
        }
        //点击检测完成
        viewBinding.jiancewanchengBtn.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, OrderListActivity::class.java).putExtra("currentItem", 5))
            }
        }
        //点击联系客服
        viewBinding.lxkfBtn.setOnClickListener {
            // When nothing is cached the presenter fetches the details and
            // onGetCusomServiceDetailSuc caches and shows them, so later taps open the dialog
            // straight from the cache.
            val obj = UserConfig.getObj("CustomerServiceVO", CustomerServiceVO::class.java)

            if (obj == null) {
                mPresenter.getCusomServiceDetail()
            } else {
                showKFDialog(obj)
            }
        }
    }

    override fun getPresenter(): MinePresenter {
        return MinePresenter(this)
    }

    /**
     * Hides the login button here as well, because this result can come from the bus-triggered
     * fetch after lazyLoad has shown the button.
     */
    override fun onGetUserInfoSuc(body: UserInfoVO) {
        viewBinding.loginBtn.visibility = View.GONE
        refreUserInfo(body)
    }

    override fun onGetUserInfoFail() {

    }

    override fun onGetCusomServiceDetailSuc(vo: CustomerServiceVO) {
        UserConfig.putObj("CustomerServiceVO", vo)
        showKFDialog(vo)
    }
}
