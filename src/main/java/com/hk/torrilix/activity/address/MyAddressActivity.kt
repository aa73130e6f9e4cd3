/*
 * Shows the user's saved addresses in a pull-to-refresh list, in one of two modes chosen by the
 * launch extra type. Each refresh asks the presenter for the list, and its callbacks rebuild the
 * shared list that the adapter renders. Delete and default changes go to the presenter and end by
 * triggering another refresh. In selection mode a row's button marks it as the only chosen one,
 * and submit posts that address on the event bus before closing. Event-bus keys let other screens
 * force a reload or close an empty screen.
 */
package com.hk.torrilix.activity.address

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hk.torrilix.R
import com.hk.torrilix.adapter.MyAddressAdapter
import com.hk.torrilix.databinding.ActivityMyAddressBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.utils.UtilList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorderio.io.AddressVO

class MyAddressActivity : BasePActivity<MyAddressPresenter, ActivityMyAddressBinding>(), IMyAddressConstract.IView, OnRefreshLoadMoreListener {


    override fun setViewBinding(): ActivityMyAddressBinding {
        return ActivityMyAddressBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): MyAddressPresenter {
        return MyAddressPresenter(this)
    }

    /*===================== 全局变量 =================================*/

    val list = arrayListOf<AddressVO>()
    var adapter: MyAddressAdapter? = null
    /**
     * Current page: reset to 1 on refresh, raised on load-more and lowered again if load-more
     * fails.
     */
    var page = 1
    val size = 10
    /** -1  普通         非-1  下单    */
    val type by lazy { intent.getIntExtra("type", -1) }
    /**
     * Launch extra copied as-is onto every loaded address; null when the intent lacks it.
     */
    val orderId by lazy { intent.getStringExtra("position") }
    /**
     * Also copied onto each loaded address; -1 when the extra is absent.
     */
    private val state by lazy { intent.getIntExtra("states", -1) }
    /*===================== init =================================*/

    override fun initView() {

        // Ordinary mode hides submit and builds the adapter with false; any other type shows
        // submit and passes true.
        if (type == -1) {
            viewBinding.submitBtn.visibility = View.GONE
            adapter = MyAddressAdapter(list, false)
        } else {
            adapter = MyAddressAdapter(list, true)
            viewBinding.submitBtn.visibility = View.VISIBLE
        }
        // The screen starts on the empty layout until the first refresh answers.
        viewBinding.emptyLayout.visibility = View.VISIBLE
        viewBinding.mRecyclerView.visibility = View.GONE
        viewBinding.mRecyclerView.adapter = adapter
        viewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        // autoRefresh waits 150 ms, then starts the refresh animation and calls onRefresh, which
        // makes the first request.
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
        viewBinding.mTopBarLayout.setTitle("我的地址")
    }

    override fun initEvent() {
        viewBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.setDefalutBtn -> {
                    val address = list[position]
                    // In ordinary mode the button flips the default flag locally and sends the
                    // whole address; success and failure both reload, so the list ends up matching
                    // what was saved.
                    if (type == -1) {
                        if (!address.isDefault) {
                            address.isDefault = true
                            mPresenter.putAddress(address)
                        } else {
                            address.isDefault = false
                            mPresenter.putAddress(address)
                        }
                    } else {
                        // In selection mode only one row may be chosen: clear every flag, set the
                        // tapped one, redraw.
                        for (addr in list) {
                            addr.isSelector = false
                        }
                        list[position].isSelector = true
                        adapter.notifyDataSetChanged()
                    }

                }
                R.id.deleteAddressBtn -> {
                    // The delete request takes a list of ids, so the single id is wrapped in one.
                    val li: ArrayList<String> = ArrayList(1)
                    li.add(list[position].id)
                    mPresenter.deleteAddress(li)
                }
            }
        }
        // Tapping a row opens AddAddressActivity with that AddressVO under the extra key
        // AddAddressActivity.
        adapter?.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this, AddAddressActivity::class.java).putExtra("AddAddressActivity", list[position]))
        }
        // A finish event closes this screen only while it holds no addresses.
        LiveEventBus.get<String>("finish").observe(this, Observer {
            if (UtilList.isEmpty(list)) {
                closeOpration()
            }
        })
        // Any post on this key reloads the list.
        LiveEventBus.get<String>("MyAddressActivity").observe(this, Observer {
            viewBinding.mSmartRefreshLayout.autoRefresh(150)
        })

        viewBinding.addNewAddressBtn.setOnClickListener {
            startActivity(Intent(this, AddAddressActivity::class.java))
        }
        viewBinding.submitBtn.setOnClickListener {
            if (UtilList.isEmpty(list)) {
                showMessage("请先添加地址")
                return@setOnClickListener
            }
            // Takes the first selected address in list order.
            var selectedAddress: AddressVO? = null
            for (addr in list) {
                if (addr.isSelector) {
                    selectedAddress = addr
                    break
                }
            }
            if (selectedAddress == null) {
                showMessage("请选择地址")
                return@setOnClickListener
            }
            // Hands the chosen address to observers of the AddressVO key, then closes.
            LiveEventBus.get<AddressVO>("AddressVO").post(selectedAddress)
            closeOpration()
        }
    }

    /*===================== 请求回调 =================================*/

    override fun onGetFirstListSuc(response: List<AddressVO>) {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        // An empty reply clears old rows so removed addresses do not linger, and keeps submit
        // visible in selection mode so tapping it can show the add-an-address message.
        if (UtilList.isEmpty(response)) {
            list.clear()
            adapter?.notifyDataSetChanged()
            viewBinding.emptyLayout.visibility = View.VISIBLE
            viewBinding.mRecyclerView.visibility = View.GONE
            if (type == -1) {
                viewBinding.submitBtn.visibility = View.GONE
            } else {
                viewBinding.submitBtn.visibility = View.VISIBLE
            }
        } else {
            list.clear()
            list.addAll(response)
            // Preselects default addresses and stamps the launch extras onto each item.
            for (addr in list) {
                addr.isSelector = addr.isDefault
                addr.type = type
                addr.position = orderId
                addr.state = state
            }
            adapter?.notifyDataSetChanged()
            viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            viewBinding.emptyLayout.visibility = View.GONE
            viewBinding.mRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Old rows stay in the list but are hidden behind the empty layout.
     */
    override fun onGetFirstListFail() {
        viewBinding.mSmartRefreshLayout.finishRefresh()
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        viewBinding.emptyLayout.visibility = View.VISIBLE
        viewBinding.mRecyclerView.visibility = View.GONE
    }

    override fun onGetMoreListSuc(response: List<String>) {
        viewBinding.mSmartRefreshLayout.finishLoadMore()
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(true)
    }

    override fun onGetMoreListFail() {
        // Undoes the increment made in onLoadMore so the next attempt asks for the same page.
        page--
        viewBinding.mSmartRefreshLayout.finishLoadMore()
        viewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onDeleteAddressSuc() {
        // Reloads so the removed row disappears.
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
    }

    override fun onDeleteAddressFail() {

    }

    override fun onPutAddressSuc() {
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
    }

    override fun onPutAddressFail() {
        // The tapped address was flipped locally before the request; reloading shows what is saved.
        viewBinding.mSmartRefreshLayout.autoRefresh(150)
    }

    /*===================== refresh =================================*/

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts from page 1.
        page = 1
        mPresenter.getFirstList(page, size)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mPresenter.getMoreList(page, size)
    }

}
