/*
 * Shows the user's collected products in a pull-to-refresh list and lets each row switch its
 * collected state. A refresh calls the presenter's getFirstList. Its callbacks either replace the
 * contents of the shared list or swap the empty layout back in. Tapping a row's child view asks
 * the presenter to add or cancel the collect by product id and row position, and the matching
 * success callback flips isCollected at that same position. Tapping the row itself opens product
 * details with the id and position. A "COLLECTOR" bus event later carries that position back and
 * writes the new state into the list.
 */
package com.hk.torrilix.activity.collect

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.adapter.ProductAdapter
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.databinding.ActivityRefreshRecyclerBinding
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilString
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorderio.io.ProductIdVO
import com.lorderio.io.ProductVO

/**
 * 我的收藏
 */
class MyCollectActivity :
    BasePActivity<MyCollectPresenter, ActivityRefreshRecyclerBinding>(),
    IMyCollectConstract.IView, OnRefreshLoadMoreListener {

    /**
     * The adapter is built on this same list instance, so every callback changes it in place and
     * then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    val list: ArrayList<ProductVO> by lazy {
        ArrayList(0)
    }

    val adapter by lazy {
        ProductAdapter(list)
    }

    override fun setViewBinding(): ActivityRefreshRecyclerBinding {
        return ActivityRefreshRecyclerBinding.inflate(
            layoutInflater
        )
    }

    override fun setPresenter() = MyCollectPresenter(this)

    override fun initView() {
        // The empty layout stays visible until a non-empty result arrives from the presenter.
        viewBinding.emptyLayout.visibility = View.VISIBLE
        viewBinding.mRecyclerView.visibility = View.GONE
        viewBinding.mRecyclerView.adapter = adapter
        viewBinding.mRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Only pull-down refresh is active, so onLoadMore is never reached through paging.
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
        viewBinding.mTopBarLayout.setTitle("我的收藏")
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
    }

    override fun initEvent() {
        viewBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        viewBinding.mTopBarLayout.setListener { closeOpration() }
        //收藏
        adapter.setOnItemChildClickListener { _, _, position ->
            val productVO = list[position]
            // The current flag picks the request: a collected item gets a cancel, any other gets
            // an add. The position goes along so the success callback updates the same row.
            if (productVO.isCollected) {
                mPresenter.getProductCancleCollect(productVO.id, position)
            } else {
                mPresenter.getProductAddCollect(productVO.id, position)
            }
        }
        //详情
        adapter.setOnItemClickListener { _, _, p ->
            val vo = ProductIdVO()
            vo.id = list[p].id
            // The position is passed to the details screen so that a later "COLLECTOR" event can
            // point back to this row.
            vo.position = p
            ARouterUtils.onARouterParcelable(
                "/home/ProductDetailsActivity",
                "/home/ProductDetailsActivity",
                vo
            )
        }

        LiveEventBus.get<ProductIdVO>("COLLECTOR").observe(this, Observer { productIdVO ->
            if (UtilString.isNotEmpty(productIdVO.id)) {
                // The event's position indexes the current list directly, so it relies on the list
                // keeping the same order it had when the details screen was opened.
                list[productIdVO.position].isCollected = productIdVO.isCollect
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * 首页列表成功
     * @ll List<ProductVO>
     * @return Unit
     */
    override fun onGetFirstListSuc(ll: List<ProductVO>) {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        // Clearing before adding replaces the list wholesale. For example, a refresh returning 3
        // items after a list of 5 leaves exactly 3.
        list.clear()
        list.addAll(ll)
        adapter.notifyDataSetChanged()
        viewBinding.emptyLayout.visibility = View.GONE
        viewBinding.mRecyclerView.visibility = View.VISIBLE
    }

    /**
     * The presenter also calls this for an empty response, so having no collected products shows
     * the empty layout.
     */
    override fun onGetFirstListFail() {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        viewBinding.emptyLayout.visibility = View.VISIBLE
        viewBinding.mRecyclerView.visibility = View.GONE
    }

    /**
     * 添加收藏
     * @return kotlin.Unit
     */
    override fun onGetProductAddCollectSuc(postition: Int) {
        list[postition].isCollected = true
        adapter.notifyDataSetChanged()
    }

    /**
     * 取消收藏
     * @return kotlin.Unit
     */
    override fun onGetProductCancleCollectSuc(postition: Int) {
        list[postition].isCollected = false
        adapter.notifyDataSetChanged()
    }

    /**
     * 刷新中
     * @param refreshLayout RefreshLayout
     * @return Unit
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Every refresh, including the automatic ones started in initData, reloads the whole list.
        mPresenter.getFirstList()
    }

    /**
     * 加载更多数据
     * @param refreshLayout RefreshLayout
     * @return Unit
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
