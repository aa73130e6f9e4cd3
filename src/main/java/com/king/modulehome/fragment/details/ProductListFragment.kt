/*
 * Shows products for one first-level category as a subcategory list beside a product list, with
 * the presenter answering through the IView callbacks. After lazyLoad the presenter fetches
 * subcategories; on success the first one is selected and its products are requested, and tapping
 * another subcategory repeats that request. Favourite state is written into the shared list by row
 * position from three sources: the row's child click, the presenter's success callbacks, and
 * events on the COLLECTOR channel. The empty, content and product-list layouts are switched by
 * each success and failure callback.
 */
package com.king.modulehome.fragment.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.modulehome.activity.product.ProductDetailsActivity
import com.king.modulehome.adapter.FirstClassifyAdapter
import com.king.modulehome.databinding.FragmentProductListBinding
import com.orhanobut.logger.Logger
import com.obmebex.base.adapter.ProductAdapter
import com.obmebex.base.base.fragment.BasePFragment
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilString
import com.lorderio.io.CategorySecondVO
import com.lorderio.io.ProductIdVO
import com.lorderio.io.ProductVO

/**
 *@class describe 商品列表
 */
class ProductListFragment : BasePFragment<ProductListPresenter, FragmentProductListBinding>(),
    IProductListConstract.IView {

    /**
     * Read lazily from the arguments set by getInstance, with -1 when the key is absent;
     * requireArguments throws if no arguments were attached.
     */
    val firstId by lazy {
        requireArguments().getInt("Community", -1)
    }

    val secondList by lazy {
        ArrayList<CategorySecondVO>(0)
    }
    val secondAdapter by lazy {
        FirstClassifyAdapter(secondList)
    }

    /**
     * The adapter holds this list by reference; every callback edits or replaces its contents and
     * then notifies the adapter.
     */
    val list by lazy {
        ArrayList<ProductVO>()
    }

    val adapter by lazy {
        ProductAdapter(list)
    }


    companion object {
        /**
         * 获取实例
         */
        @JvmStatic
        fun getInstance(firstId: Int): ProductListFragment {
            // Use this factory instead of the constructor, because firstId depends on the
            // "Community" argument it stores.
            val fragment = ProductListFragment()
            val bundle = Bundle()
            bundle.putInt("Community", firstId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentProductListBinding {
        return FragmentProductListBinding.inflate(inflater)
    }

    override fun getPresenter(): ProductListPresenter {
        return ProductListPresenter(this)
    }

    override fun initView() {
        viewBinding.productList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.productList?.adapter = adapter


        viewBinding.secondClassifyList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.secondClassifyList?.adapter = secondAdapter

        // Initial state: the first empty layout covers the screen until subcategories arrive, and
        // the product list stays hidden until products load.
        viewBinding.emptyLayout?.visibility = View.VISIBLE
        viewBinding.emptyLayout2?.visibility = View.GONE
        viewBinding.contentLayout?.visibility = View.GONE
        viewBinding.productList?.visibility = View.GONE
    }


    override fun initData() {
        // Events with an empty id or a position of -1 are skipped; any other position indexes
        // straight into list, so it must match the current row order.
        LiveEventBus.get<ProductIdVO>("COLLECTOR").observe(this) { productIdVO ->
            if (UtilString.isNotEmpty(productIdVO.id) && productIdVO.position != -1) {  //根据position更新item收藏状态
                list[productIdVO.position].isCollected = productIdVO.isCollect
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun lazyLoad() {
        // Only the subcategory request starts here; the product request follows from its success
        // callback.
        mPresenter.getCategorySecondListByFirstId(firstId)   //先获取商品小分类
    }

    override fun initEvent() {

        // The current isCollected value decides between cancel and add, and the row position
        // travels with the request so the success callback can update that row. Logged-out users
        // are sent to the login route instead.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (UserConfig.isLogin()) {
                if (list[position].isCollected) {
                    mPresenter.getProductCancleCollect(list[position].id, position)
                    return@setOnItemChildClickListener
                }
                mPresenter.getProductAddCollect(list[position].id, position)
            } else {
                ARouterUtils.onARouter("/main/LoginActivity")
            }
        }

        // Opens details with a ProductIdVO carrying the product id and this row's position, the
        // same type the COLLECTOR observer reads.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (UserConfig.isLogin()) {
                val vo = list[position]
                activity?.let {
                    it.startActivity(
                        Intent(
                            it,
                            ProductDetailsActivity::class.java
                        ).putExtra("/home/ProductDetailsActivity", ProductIdVO().apply {
                            id = vo.id
                            this.position = position
                        })
                    )
                }
            } else {
                ARouterUtils.onARouter("/main/LoginActivity")
            }
        }

        // Keeps a single selected subcategory and reloads products for it; this class always
        // passes null as the product name filter.
        secondAdapter.setOnItemClickListener { adapter, view, position ->
            secondList.forEach { temp ->
                temp.isSelector = false
            }
            val category = secondList[position]
            category.isSelector = true
            secondAdapter.notifyDataSetChanged()
            mPresenter.getProductListByCategory(firstId, category.id, null)
        }

    }


    /**
     * Replaces the subcategories, reveals the content, and requests products for entry 0, so the
     * default selection and the shown products agree.
     */
    override fun onGetCategorySecondListByFirstIdSuc(ll: List<CategorySecondVO>) {
        secondList.clear()
        secondList.addAll(ll)
        secondList.get(0).isSelector = true   //默认选中第一个

        viewBinding.emptyLayout?.visibility = View.GONE
        viewBinding.contentLayout?.visibility = View.VISIBLE

        secondAdapter.notifyDataSetChanged()

        mPresenter.getProductListByCategory(firstId, secondList[0].id, null)  //获取商品列表
    }

    /**
     * On failure the whole content stays hidden behind the first empty layout.
     */
    override fun onGetCategorySecondListByFirstIdFail() {
        viewBinding.emptyLayout?.visibility = View.VISIBLE
        viewBinding.contentLayout?.visibility = View.GONE
    }

    /**
     * Replaces the list rather than appending to it, so each subcategory switch shows only that
     * subcategory's products.
     */
    override fun onGetProductListByCategorySuc(ll: List<ProductVO>) {
        list.clear()
        list.addAll(ll)
        Logger.e("CategorySuc list.size =  ${list.size}")
        adapter.notifyDataSetChanged()
        Logger.e("CategorySuc adapter.itemCount =  ${adapter.itemCount}")
        viewBinding.emptyLayout2?.visibility = View.GONE
        viewBinding.productList?.visibility = View.VISIBLE
    }

    /**
     * A failed product load keeps the subcategory column visible and shows the second empty layout
     * in place of the product list.
     */
    override fun onGetProductListByCategoryFail() {
        viewBinding.emptyLayout2?.visibility = View.VISIBLE
        viewBinding.productList?.visibility = View.GONE
    }

    override fun onGetProductAddCollectSuc(postition: Int) {
        // Sets the flag at the position echoed back by the presenter, not by looking the product
        // up by id.
        list[postition].isCollected = true
        adapter.notifyDataSetChanged()
    }

    override fun onGetProductCancleCollectSuc(postition: Int) {
        list[postition].isCollected = false
        adapter.notifyDataSetChanged()
    }

}
