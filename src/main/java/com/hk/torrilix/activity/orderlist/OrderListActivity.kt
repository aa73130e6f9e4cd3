/*
 * Shows six order-list pages in a ViewPager, one OrderListFragment for each state index 0 to 5,
 * with a MagicIndicator tab strip above it. initView builds the fragments and the adapter.
 * setLabels then connects titles, indicator and pager, and selects the page passed in through the
 * "currentItem" intent extra.
 */
package com.hk.torrilix.activity.orderlist

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.hk.torrilix.databinding.ActivityOrderListBinding
import com.hk.torrilix.fragment.orderlist.OrderListFragment
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.library.adapter.VpAdapter
import com.yeti.magicindicator.ViewPagerHelper
import com.yeti.magicindicator.buildins.commonnavigator.CommonNavigator
import com.yeti.magicindicator.buildins.commonnavigator.HXLinePagerIndicator
import com.yeti.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.yeti.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.yeti.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import me.jessyan.autosize.utils.AutoSizeUtils

class OrderListActivity : BasePActivity<OrderListPresenter,ActivityOrderListBinding>(), IOrderListConstract.IView {
    var adapter: VpAdapter? = null
    /**
     * titls and titlesId must keep the same length and order: getCount uses titls while the pages
     * come from titlesId, so tab i shows titls[i] and opens the fragment built from titlesId[i].
     */
    val titls = arrayOf("全部", "待付款", "待发样", "待收样", "待检测", "检测完成")
    val titlesId = arrayOf(0, 1, 2, 3, 4, 5)
    val fragments: ArrayList<Fragment> by lazy {
        // The capacity of 6 matches the six ids; the list stays empty until initView fills it.
        ArrayList<Fragment>(6)
    }
    /**
     * Read once on first access, with a default of 0. For example, an extra of 2 opens the page
     * from OrderListFragment.getInstance(2), labelled 待发样.
     */
    val currentItem : Int by lazy {
        intent.getIntExtra("currentItem",0)
    }
    override fun setViewBinding(): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): OrderListPresenter {
        return OrderListPresenter(this)
    }

    override fun initView() {
        // The adapter receives the list before it is filled, which is why setLabels starts with
        // notifyDataSetChanged so the pager picks up all six pages.
        adapter = VpAdapter(supportFragmentManager, fragments)
        viewBinding.viewPager.adapter = adapter
        titlesId.forEach {
            fragments.add(OrderListFragment.getInstance(it))
        }
        setLabels()
    }

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("订单列表")
    }

    override fun initEvent() {
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }
    }

    private fun setLabels(){
        adapter!!.notifyDataSetChanged()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titls.size
            }

            override fun getTitleView(
                context: Context?,
                index: Int
            ): IPagerTitleView {
                val titleView: ScaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                // Normal and selected sizes are both 14sp, so a selected tab differs only by
                // colour (333333 against 999999).
                titleView.setNormalColor(context!!.resources!!.getColor(com.hk.torrilix.R.color.color_999999))
                titleView.setSelectedColor(context.resources!!.getColor(com.hk.torrilix.R.color.color_333333))
                titleView.normalSize = AutoSizeUtils.sp2px(this@OrderListActivity, 14F)
                titleView.selectedSize = AutoSizeUtils.sp2px(this@OrderListActivity, 14F)
                titleView.text = titls[index]
                // Tapping a tab moves the pager. In the other direction, ViewPagerHelper.bind
                // below moves the indicator when the pager is swiped.
                titleView.setOnClickListener { v: View? ->
                    viewBinding.viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = HXLinePagerIndicator(context)
                // The dp values are converted to pixels: 5dp high, 22dp wide, with a 3dp corner
                // radius.
                indicator.lineHeight = AutoSizeUtils.dp2px(context, 5f).toFloat()
                indicator.lineWidth = AutoSizeUtils.dp2px(context, 22f).toFloat()
                indicator.roundRadius = AutoSizeUtils.dp2px(context, 3f).toFloat()
                indicator.mode = HXLinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        })
        viewBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
        // This is set after bind so the bound indicator also follows the initial page taken from
        // the intent.
        viewBinding.viewPager.currentItem = currentItem
        viewBinding.viewPager.offscreenPageLimit = 0
    }
}
