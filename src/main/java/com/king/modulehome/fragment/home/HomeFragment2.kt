/*
 * Drives the home screen: a pull-to-refresh starts a chain of presenter calls in which the banner
 * result, success or failure, ends the refresh and requests the second-level categories, whose
 * success selects the first category and requests its products. Each of the three adapters is
 * bound to one of the lazily created lists, which the callbacks clear, refill and then notify, so
 * list indexes match adapter positions. Lazy load starts the refresh only while the banner list is
 * empty. Banner taps, product taps and product child-view taps send signed-out users to the login
 * route.
 */
package com.king.modulehome.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.king.modulehome.R
import com.king.modulehome.activity.product.ProductDetailsActivity
import com.king.modulehome.activity.search.SearchActivity
import com.king.modulehome.adapter.FirstClassifyAdapter
import com.king.modulehome.adapter.HomePageBannerAdapter
import com.king.modulehome.databinding.FragmentHomepage2Binding
import com.orhanobut.logger.Logger
import com.obmebex.base.adapter.ProductAdapter
import com.obmebex.base.base.fragment.BaseLazyFragment
import com.obmebex.base.dialog.ViewPromptDialog
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.ARouterUtils
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lorderio.io.BannerVO
import com.lorderio.io.CategorySecondVO
import com.lorderio.io.CustomerServiceVO
import com.lorderio.io.ProductIdVO
import com.lorderio.io.ProductVO
import com.lorderio.io.WebVo
import com.youth.banner.indicator.RectangleIndicator
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 *    desc   : 首页的fragment
 */
class HomeFragment2 : BaseLazyFragment<HomePresenter2, FragmentHomepage2Binding>(),
    IHomeActivityConstract2.IView, OnRefreshListener {

  /**
   * Shared by the banner adapter and the banner click handler; lazyLoad treats it being empty as
   * the page not yet having loaded.
   */
  val list: ArrayList<BannerVO> by lazy { ArrayList<BannerVO>() }
  val bannerAdapter: HomePageBannerAdapter by lazy { HomePageBannerAdapter(list) }
  /**
   * The selector flag on each entry marks the highlighted category; the click handler and the
   * category callback leave exactly one set.
   */
  val secondList: ArrayList<CategorySecondVO> by lazy { ArrayList<CategorySecondVO>(0) }
  val secondAdapter: FirstClassifyAdapter by lazy {
    FirstClassifyAdapter(secondList)
  }
  /**
   * Positions read from this list are passed to the collect calls and come back in their callbacks
   * to index it again.
   */
  val productlist: ArrayList<ProductVO> by lazy { ArrayList<ProductVO>() }
  val productAdapter: ProductAdapter by lazy { ProductAdapter(productlist) }

  override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomepage2Binding {
    return FragmentHomepage2Binding.inflate(inflater)
  }

  override fun initView() {
  }

  override fun initData() {
    // Adapters are bound here while their lists are still empty; later callbacks only refill the
    // lists and notify.
    viewBinding.productList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    viewBinding.productList.adapter = productAdapter
    viewBinding.secondClassifyList.layoutManager = LinearLayoutManager(
        context, LinearLayoutManager.VERTICAL,
        false
    )
    viewBinding.secondClassifyList.adapter = secondAdapter
    viewBinding.topView.setTitle("首页")
    // The back-image slot serves as the customer-service button; its listener is set in initEvent.
    viewBinding.topView.setBackImage(R.mipmap.ic_v1_kf)
    viewBinding.topView.setBackImageSize(
        AutoSizeUtils.dp2px(context, 30.5f),
        AutoSizeUtils.dp2px(context, 30.5f)
    )
    viewBinding.banner.setAdapter(bannerAdapter)
    // Set again after every setDatas in onGetBannerListSuc.
    bannerAdapter.setIncreaseCount(2)
  }

  private fun refresh() {
    viewBinding.mSmartRefreshLayout?.autoRefresh()
  }

  override fun lazyLoad() {
    super.lazyLoad()
    // Skipped once banners have loaded, so showing the page again does not reload it; the refresh
    // starts after 150 ms and ends up in onRefresh.
    if (UtilList.isEmpty(list)) {
      viewBinding.mSmartRefreshLayout.autoRefresh(150)
    }
  }

  override fun initEvent() {
    viewBinding.mSmartRefreshLayout.setOnRefreshListener(this)
    // Load-more is off, so onRefresh is the only callback this layout drives.
    viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
    viewBinding.topView.setListener {
      // The cached object is written by onGetCusomServiceDetailSuc, so only the first tap with an
      // empty cache goes to the presenter.
      val kfvo = UserConfig.getObj(
          "CustomerServiceVO",
          CustomerServiceVO::class.java
      )
      if (kfvo == null) {
        mPresenter.getCusomServiceDetail()
      } else {
        showKFDialog(kfvo)
      }
    }
    viewBinding.banner.setOnBannerListener { data: Any, position: Int ->
      if (!UserConfig.isLogin()) {
        ARouterUtils.onARouter("/main/LoginActivity")
      } else {
        // The banner's position indexes list directly. This works because bannerAdapter is handed
        // this same list (setDatas copies it) each time it is cleared and refilled.
        val bannerVo = list[position]
        // jumpType 1 opens a product page, 2 opens a web page; any other value does nothing.
        when (bannerVo.jumpType) {
          1 -> if (activity != null) {
            val intent = Intent(activity, ProductDetailsActivity::class.java)
            val vo = ProductIdVO()
            vo.id = bannerVo.jumpUrl
            // -1 because the product does not come from productlist, unlike the product item
            // click, which passes its index.
            vo.position = -1
            activity!!.startActivity(intent.putExtra("/home/ProductDetailsActivity", vo))
          }
          2 -> {
            val webVo = WebVo()
            webVo.setTitle(bannerVo.title)
            // For example, empty content with jumpUrl set gives the web page jumpUrl; non-empty
            // content wins over jumpUrl.
            val url = if (UtilString.isNotEmpty(bannerVo.content)) bannerVo.content else bannerVo.jumpUrl
            webVo.setUrl(url.toString())
            val bundle = Bundle()
            bundle.putParcelable("web_details", webVo)
            ARouterUtils.onARouterBundle("/main/HomeWebActivity", bundle)
          }
        }
      }
    }
    viewBinding.searchContentBtn.setOnClickListener {
      activity?.let { it.startActivity(Intent(it, SearchActivity::class.java)) }
    }

    productAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
      if (UserConfig.isLogin()) {
        // The isCollected flag picks add or cancel; the position is handed on so the matching
        // success callback can update this same entry.
        val vo = productlist[position]
        if (vo.isCollected) {
          mPresenter.getProductCancleCollect(vo.id, position)
        } else {
          mPresenter.getProductAddCollect(vo.id, position)
        }
      } else {
        ARouterUtils.onARouter("/main/LoginActivity")
      }
    }

    productAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
      if (UserConfig.isLogin()) {
        val productVO = productlist[position]
        if (activity != null) {
          val intent = Intent(activity, ProductDetailsActivity::class.java)
          val productIdVO = ProductIdVO()
          productIdVO.id = productVO.id
          // The tapped index is passed along, unlike the -1 used for banner jumps.
          productIdVO.position = position
          activity!!.startActivity(
              intent.putExtra(
                  "/home/ProductDetailsActivity",
                  productIdVO
              )
          )
        }
      } else {
        ARouterUtils.onARouter("/main/LoginActivity")
      }
    }

    secondAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
      for (vo in secondList) {
        vo.selector = false
      }
      val vo = secondList[position]
      vo.selector = true
      secondAdapter.notifyDataSetChanged()
      mPresenter.getProductListByCategory(1, vo.id, null)
    }
  }

  override fun getPresenter(): HomePresenter2 {
    return HomePresenter2(this)
  }

  override fun onGetBannerListSuc(ll: List<BannerVO>) {
    this.list.clear()
    this.list.addAll(ll)
    // An empty result hides the banner area but the chain still continues below.
    if (UtilList.isEmpty(list)) {
      viewBinding.bannerLayout.visibility = View.GONE
    } else {
      viewBinding.bannerLayout.visibility = View.VISIBLE
      Log.e("HomeActivity", "1 = " + bannerAdapter.itemCount)
      Log.e("HomeActivity", "1 = " + bannerAdapter.realCount)
      bannerAdapter.setDatas(list)
      bannerAdapter.setIncreaseCount(2)
      viewBinding.banner.setIndicator(RectangleIndicator(context))
      Log.e("HomeActivity", "2" + bannerAdapter.itemCount)
    }
    // The refresh indicator stops once banners settle; categories and products load afterwards
    // without it.
    viewBinding.mSmartRefreshLayout.finishRefresh()
    mPresenter.getCategorySecondListByFirstId(1)
  }

  /**
   * Failure takes the same path forward as success, so categories and products still load without
   * banners.
   */
  override fun onGetBannerListFail() {
    viewBinding.bannerLayout.visibility = View.GONE
    viewBinding.mSmartRefreshLayout.finishRefresh()
    mPresenter.getCategorySecondListByFirstId(1)
  }

  override fun onGetBannerDetailSuc(banner: BannerVO) {}
  override fun onGetBannerDetailFail() {}

  override fun onGetCusomServiceDetailSuc(vo: CustomerServiceVO) {
    // Cached under the key read by the top-view listener so later taps open the dialog directly.
    UserConfig.putObj("CustomerServiceVO", vo)
    showKFDialog(vo)
  }

  override fun onGetCategorySecondListByFirstIdSuc(ll: List<CategorySecondVO>) {
    secondList.clear()
    secondList.addAll(ll)
    // The first category starts highlighted and its products are requested, the same as tapping it
    // would do.
    secondList[0].selector = true
    viewBinding.emptyLayout.visibility = View.GONE
    viewBinding.contentLayout.visibility = View.VISIBLE
    secondAdapter.notifyDataSetChanged()
    mPresenter.getProductListByCategory(1, secondList[0].id, null)
  }

  /**
   * Products are not requested on this path, so the product area keeps its previous contents.
   */
  override fun onGetCategorySecondListByFirstIdFail() {
    viewBinding.emptyLayout.visibility = View.VISIBLE
    viewBinding.contentLayout.visibility = View.GONE
  }

  override fun onGetProductListByCategorySuc(ll: List<ProductVO>) {
    // Cleared and refilled in place because productAdapter holds this list object.
    productlist.clear()
    productlist.addAll(ll)

    Logger.e("CategorySuc list.size =  " + productlist.size)
    productAdapter.notifyDataSetChanged()
    Logger.e("CategorySuc adapter.itemCount =  " + productAdapter.itemCount)
    viewBinding.emptyLayout2.visibility = View.GONE
    viewBinding.productList.visibility = View.VISIBLE
  }

  /**
   * Hides the product list and shows its own empty view, leaving the category list visible.
   */
  override fun onGetProductListByCategoryFail() {
    viewBinding.emptyLayout2.visibility = View.VISIBLE
    viewBinding.productList.visibility = View.GONE
  }

  override fun onGetProductAddCollectSuc(postition: Int) {
    // The index is the one sent from the child-click handler, so it assumes productlist has not
    // been replaced in between.
    productlist[postition].isCollected = true
    productAdapter.notifyDataSetChanged()
  }

  override fun onGetProductCancleCollectSuc(postition: Int) {
    productlist[postition].isCollected = false
    productAdapter.notifyDataSetChanged()
  }

  /**
   * The only entry into the banner, category and product chain, whether started by the user or by
   * lazyLoad.
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {
    mPresenter.getBannerList()
  }

  /**
   * Fills the dialog from the customer-service object; tapping phoneLayout opens the dialer with
   * vo.tel filled in rather than placing the call.
   */
  fun showKFDialog(vo: CustomerServiceVO) {
    ViewPromptDialog.BaseDialogBuilder(context, R.layout.dialog_lxkf)
        .addBaseDialogLifecycleObserver(this)
        .setTextView(R.id.phoneTimeText, vo.illustrate.toString())
        .setTextView(R.id.phoneText, vo.tel.toString())
        .setCanceledOnTouchOutside(true)
        .setViewListener(
            R.id.phoneLayout,
            object : ViewPromptDialog.ActionListener {
              override fun onClick(dialog: ViewPromptDialog, rIds: Int, view: View) {
                activity!!.startActivity(
                    Intent(
                        "android.intent.action.DIAL",
                        Uri.parse("tel:" + vo.tel)
                    )
                )
              }
            }
        )
        .create()
        .showDialog()
  }
}
