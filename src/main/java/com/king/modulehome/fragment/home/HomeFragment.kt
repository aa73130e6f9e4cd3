/*
 * Home page fragment that acts as the view for HomePresenter and as a pull-to-refresh listener. A
 * pull-to-refresh asks the presenter for banners, and the results come back through the
 * IHomeActivityConstract.IView callbacks below. Banner, fragment and first-level category lists
 * are created lazily on first access, and the banner list is the one handed to the banner adapter.
 */
package com.king.modulehome.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.king.modulehome.adapter.HomePageBannerAdapter
import com.king.modulehome.databinding.FragmentHomepageBinding
import com.obmebex.base.base.fragment.BaseLazyFragment
import com.obmebex.library.adapter.VpAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lorderio.io.BannerVO
import com.lorderio.io.CategoryFirstVO
import com.lorderio.io.CustomerServiceVO

/**
 * 主页
 */
class HomeFragment :BaseLazyFragment<HomePresenter, FragmentHomepageBinding>(),IHomeActivityConstract.IView, OnRefreshListener {

    var adapter: VpAdapter? = null
    /**
     * Created on first access; bannerAdapter is built from this same list reference.
     */
    val list: ArrayList<BannerVO> by lazy {
        arrayListOf<BannerVO>()
    }
    val fragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>()
    }
    override fun setViewBinding(inflater: LayoutInflater,container: ViewGroup?): FragmentHomepageBinding {
       // Inflates with no parent, so the container is ignored and the root view is not attached
       // here.
       return FragmentHomepageBinding.inflate(inflater)
    }
    /**
     * A new presenter is built with this fragment passed in as its view.
     */
    override fun getPresenter(): HomePresenter = HomePresenter(this)

    val bannerAdapter:HomePageBannerAdapter by lazy {
        HomePageBannerAdapter(list)
    }

    val firstDatas: ArrayList<CategoryFirstVO> by lazy {
        arrayListOf<CategoryFirstVO>()
    }

    private fun refresh() {

    }

    override fun initView() {


    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh reloads only the banners; the result arrives through
        // onGetBannerListSuc or onGetBannerListFail.
        mPresenter.getBannerList()
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }
    override fun initData() {

    }

    override fun initEvent() {


    }

    fun showKFDialog(vo: CustomerServiceVO) {

    }

    /**首页的数据回调*/
    override fun onGetBannerListSuc(ll: List<BannerVO>) {

    }

    override fun onGetBannerListFail() {

    }

    override fun onGetBannerDetailSuc(banner: BannerVO) {
    }

    override fun onGetBannerDetailFail() {
    }

    override fun onGetCategoryFirstListSuc(firstList: List<CategoryFirstVO>) {

    }

    override fun onGetCategoryFirstListFail() {

    }

    /**客服信息回调*/
    override fun onGetCusomServiceDetailSuc(vo: CustomerServiceVO) {

    }




}
