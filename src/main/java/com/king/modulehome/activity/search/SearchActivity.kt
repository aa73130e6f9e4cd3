/*
 * Drives the product search screen: the typed keyword is stored, and a pull-to-refresh sends it to
 * SearchPresenter. The returned products fill a shared list that SearchAdapter shows. Refresh is
 * enabled only while the keyword is non-blank, and load-more is always disabled, so each search
 * replaces the whole result. Tapping a row opens product details, and tapping a child view toggles
 * a favourite, but only for logged-in users; everyone else is routed to the login screen.
 * Favourite results come back by row position and flip isCollected on that entry of the list.
 */
package com.king.modulehome.activity.search

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.king.modulehome.activity.product.ProductDetailsActivity
import com.king.modulehome.adapter.SearchAdapter
import com.king.modulehome.databinding.ActivitySearchBinding
import com.orhanobut.logger.Logger
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilString
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorderio.io.ProductIdVO
import com.lorderio.io.ProductVO

class SearchActivity : BasePActivity<SearchPresenter, ActivitySearchBinding>(), ISearchConstract.IView, OnRefreshLoadMoreListener {
    override fun setViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    override fun setPresenter(): SearchPresenter = SearchPresenter(this)
    override fun initView() {
        viewBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // keyword is written only by the search actions in initEvent. Unless it was set from
        // outside before this runs, refresh starts disabled.
        if (UtilString.isNotBlank(keyword)) {
            viewBinding.mSmartRefreshLayout.setEnableRefresh(true)
        }else{
            viewBinding.mSmartRefreshLayout.setEnableRefresh(false)
        }

        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        viewBinding.productList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.productList.adapter = adapter
    }


    /**
     * 获取关键字
     */
    var keyword: String? = null

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("搜索")
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }
    }

    /**
     * Backs the adapter directly: every change to the results mutates this instance and then
     * notifies the adapter.
     */
    val list = ArrayList<ProductVO>()
    override fun initEvent() {
        // The empty layout is shown instead of the list until the first successful search.
        viewBinding.emptyLayout2.visibility = View.VISIBLE
        viewBinding.productList.visibility = View.GONE
        viewBinding.searchBtn.setOnClickListener {
            keyword = viewBinding.searchContentText.text.toString()
            if (UtilString.isBlank(keyword)) {
                viewBinding.mSmartRefreshLayout.setEnableRefresh(false)
            } else {
                viewBinding.mSmartRefreshLayout.setEnableRefresh(true)
                // autoRefresh plays the refresh animation and fires onRefresh, which runs the
                // search. A blank keyword only disables refresh and leaves the old results on
                // screen.
                viewBinding.mSmartRefreshLayout.autoRefresh()
            }
        }
        viewBinding.searchContentText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                keyword = viewBinding.searchContentText.text.toString()
                if (UtilString.isBlank(keyword)) {
                    viewBinding.mSmartRefreshLayout.setEnableRefresh(false)
                } else {
                    viewBinding.mSmartRefreshLayout.setEnableRefresh(true)
                    viewBinding.mSmartRefreshLayout.autoRefresh()
                }
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (UserConfig.isLogin()) {
                val intent = Intent(this, ProductDetailsActivity::class.java)
                val vo = ProductIdVO()
                // The ProductIdVO carries both the id and the row position to the details screen,
                // under the route string used as the extra key.
                vo.id = list.get(position).id
                vo.position = position
                startActivity(intent.putExtra("/home/ProductDetailsActivity", vo))
            } else {
                ARouterUtils.onARouter("/main/LoginActivity")
            }
        }


        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (UserConfig.isLogin()) {
                val productVO = list.get(position)
                // Which request is sent depends on the current isCollected flag. The position
                // travels with it so that the success callback updates the same row.
                if (productVO.isCollected) {
                    mPresenter.getProductCancleCollect(productVO.id,position)
                } else {
                    mPresenter.getProductAddCollect(productVO.id,position)
                }

            } else {
                ARouterUtils.onARouter("/main/LoginActivity")
            }
        }
    }

    /**
     * 搜索列表列表
     */
    val adapter by lazy { SearchAdapter(list) }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Old results are dropped (and taken off the screen) before the keyword search runs,
        // with both category ids left null.
        list.clear()
        adapter.notifyDataSetChanged()
        mPresenter.getProductListByCategory(null, null, keyword)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    /**
     * 搜索返回
     */
    override fun onGetProductListByCategorySuc(ll: MutableList<out ProductVO>) {
        // The new results replace the old ones wholesale. An empty result still shows the list
        // view and hides the empty layout.
        viewBinding.mSmartRefreshLayout.finishRefresh()
        list.clear()
        list.addAll(ll)
        Logger.e("CategorySuc list.size =  " + list.size)
        adapter.notifyDataSetChanged()
        Logger.e("CategorySuc adapter.itemCount =  " + adapter.itemCount)
        viewBinding.emptyLayout2.visibility = View.GONE
        viewBinding.productList.visibility = View.VISIBLE
    }

    /**
     * After a refresh, onRefresh has already cleared the list, so only the empty layout stays
     * visible.
     */
    override fun onGetProductListByCategoryFail() {
        viewBinding.emptyLayout2.visibility = View.VISIBLE
        viewBinding.productList.visibility = View.GONE
        viewBinding.mSmartRefreshLayout.finishRefresh()
    }

    override fun onGetProductAddCollectSuc(postition: Int) {
        // Only the local flag changes, and the whole adapter is redrawn rather than the single
        // row.
        list.get(postition).isCollected=true
        adapter.notifyDataSetChanged()
    }

    override fun onGetProductCancleCollectSuc(postition: Int) {
        list.get(postition).isCollected=false
        adapter.notifyDataSetChanged()
    }
}
