/*
 * Shows one sample's test norms and their methods as a selectable, searchable list inside
 * ProductDetailsActivity, and turns the choices back into a request object. The fragment arguments
 * carry the product, the sample's position and, optionally, a saved SampleVO. initData fills list
 * from the product's norms and reapplies any saved choices through setData. Choices live as
 * isSelector flags on the NormVO and MethodVO objects themselves. The adapter callback, setData
 * and copying another sample fragment's onSubmit result all change those flags, and both the
 * toggle callback and a successful copy post to PriceObserver. onSubmit reads the flags and the
 * sample name field, so it needs the view binding to exist.
 */
package com.king.modulehome.fragment.product

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.modulehome.activity.product.ProductDetailsActivity
import com.king.modulehome.adapter.NewSpuAdapter
import com.king.modulehome.databinding.FragmentProductDetailsBinding
import com.king.modulehome.dialog.CopyDialog
import com.king.modulehome.dialog.CopyDialogSelectListener
import com.orhanobut.logger.Logger
import com.obmebex.base.base.fragment.BasePFragment
import com.obmebex.base.utils.UtilList
import com.lorderio.io.MethodVO
import com.lorderio.io.NormVO
import com.lorderio.io.ProductVO
import com.lorderio.io.ReqProductVO
import com.lorderio.io.SampleVO
import com.lorderio.io.SimpleVo

import java.math.BigDecimal

class ProductFragment : BasePFragment<ProductPresenter?, FragmentProductDetailsBinding>(),
    IProductConstract.IView {


    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductDetailsBinding =
        FragmentProductDetailsBinding.inflate(inflater)

    override fun initView() {

    }

    /**
     * Holds the product's norms; onSubmit, setData and the copy handler read and write the
     * selection flags on these same objects.
     */
    val list: ArrayList<NormVO> by lazy { ArrayList<NormVO>(0) }
    val adapter: NewSpuAdapter by lazy { NewSpuAdapter() }
    var element: SampleVO? = null
    /**
     * Is -1 when no position argument was stored. Position 0 hides the copy button, and onSubmit
     * reports this value plus one.
     */
    val samplePosition: Int by lazy { requireArguments().getInt("position", -1) }
    /**
     * Both factories store the product under this key; if it is absent, casting null to the
     * non-null ProductVO throws on first access.
     */
    val vo: ProductVO by lazy { requireArguments().getSerializable("Community") as ProductVO }

    companion object {
        @JvmStatic
        fun getInstance(product: ProductVO, position: Int, element: SampleVO): ProductFragment {
            val fragment = ProductFragment()
            val bundle = Bundle()
            bundle.putSerializable("Community", product)
            bundle.putSerializable("Community1", element)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun getInstance(product: ProductVO, position: Int): ProductFragment {
            val fragment = ProductFragment()
            val bundle = Bundle()
            bundle.putSerializable("Community", product)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // Only the three-argument factory stores this key; a missing value or one that is not a
        // SampleVO leaves element null.
        val serializable = requireArguments().getSerializable("Community1")
        if (serializable != null && serializable is SampleVO) {
            element = serializable
        }

        if (samplePosition == 0) {
            viewBinding.copyBtn.visibility = View.GONE
        } else {
            viewBinding.copyBtn.visibility = View.VISIBLE
        }

        // The norms are copied into list after appendList and after the adapter is attached, and
        // notifyDataSetChanged then refreshes the rows.
        adapter.appendList(list)
        viewBinding.mRecyclerView.adapter = adapter

        list.clear()
        list.addAll(vo.normList)
        adapter.notifyDataSetChanged()
        // setData runs after list is filled, because it matches saved method ids against the
        // entries in list.
        if (element != null) {
            setData(element!!)
        }
    }

    override fun initEvent() {
        adapter.setListener(object : NewSpuAdapter.OnChildListener {
            // pP and cP index the adapter's showList. For example, if a norm has one selected
            // method and that one is tapped, the flag flips to false, count ends at 0 and the norm
            // is deselected too.
            override fun onChildCListener(pP: Int, cP: Int) {
                adapter.showList[pP].methodVOList[cP]
                    .isSelector = !adapter.showList[pP].methodVOList[cP].isSelector
                var count = 0
                var price = BigDecimal("0")
                for (child in adapter.showList[pP].methodVOList) {
                    if (child.isSelector) {
                        count++
                    }
                }
                for (item in adapter.showList) {
                    item.methodVOList.forEach {
                        if (it.isSelector) {
                            it.price.let {
                                price = price.add(BigDecimal(it))
                            }
                        }
                    }

                }

                // A norm counts as selected exactly when at least one of its methods is selected.
                adapter.showList[pP].isSelector = count > 0
                adapter.notifyDataSetChanged()

                // Tells observers of PriceObserver that the selection changed; the payload is
                // always the string "1".
                LiveEventBus.get<String>("PriceObserver").post("1")
            }
        })


        viewBinding.productNoName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                hideSoftKeyboard(requireContext(), viewBinding.searchName)
                // Only a hardware-style Enter key-down is consumed. An IME action that arrives
                // with a null event falls through and returns false.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_DOWN) {

                        return true
                    }
                }
                return false
            }

        })


        viewBinding.searchName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                hideSoftKeyboard(requireContext(), viewBinding.searchName)
                // A null event, as with an IME action button that sends no key event, does not
                // filter; only Enter key-down does.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val key: String =
                            viewBinding.searchName.text.toString()
                        // Filtering runs on the adapter's own data, so list and its selection
                        // flags are left as they are.
                        adapter.filter.filter(key)
                        return true
                    }
                }
                return false
            }

        })
        viewBinding.searchBtn.setOnClickListener {
            val key: String =
                viewBinding.searchName.text.toString()
            adapter.filter.filter(key)
            hideSoftKeyboard(requireContext(), viewBinding.searchName)
        }
        viewBinding.mRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Hides the keyboard when a touch ends outside any row, or outside the row's child
                // views as checked below.
                if (e.action == MotionEvent.ACTION_UP) {
                    val childAt = rv.findChildViewUnder(e.x, e.y)
                    if (childAt == null) {
                        hideSoftKeyboard(requireContext(), viewBinding.searchName)
                    } else {
                        if (childAt is ViewGroup) {
                            val totalCount = childAt.childCount
                            val rawX = e.rawX
                            val rawY = e.rawY
                            // Children are checked from last to first, and every child missed
                            // before the first hit calls hide. For example, with three children
                            // and a touch inside child 0, hide runs twice and then the loop stops.
                            for (i in totalCount - 1 downTo 0) {
                                val child = childAt.getChildAt(i)
                                // 获取view在屏幕中的位置
                                val locations = IntArray(2)
                                child.getLocationOnScreen(locations)

                                // 判断点击的位置是否在子view的区域内，如果不在则需要隐藏键盘
                                if (rawX >= locations[0] && rawX <= locations[0] + child.measuredWidth && rawY >= locations[1] && rawY <= locations[1] + child.measuredHeight) {
                                    break
                                } else {
                                    hideSoftKeyboard(requireContext(), viewBinding.searchName)
                                }
                            }
                        }
                    }
                }
                // Always returns false, so the RecyclerView never takes over the gesture and rows
                // still get their touches.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })


        viewBinding.copyBtn.setOnClickListener {
            var i = 0
            // Assumes the host is ProductDetailsActivity; in any other host these casts throw
            // ClassCastException.
            val fragmentCount = (activity as ProductDetailsActivity).getFragmentCounts()
            val fragmentList: ArrayList<Fragment> =
                (activity as ProductDetailsActivity).getFragmentList()
            val simpleVos: ArrayList<SimpleVo> = ArrayList<SimpleVo>(fragmentList.size - 1)
            val fragmentLists: ArrayList<Fragment> = ArrayList<Fragment>(fragmentList.size - 1)
            for (fragment in fragmentList) {
                // This sample's own entry (samplePosition) is left out, so dialog positions index
                // fragmentLists rather than fragmentList.
                if (i != samplePosition) {
                    fragmentLists.add(fragment)
                    val vo = SimpleVo()
                    // The label uses the original index. With samplePosition 1 and three
                    // fragments, the labels end in 1 and 3, and dialog position 1 maps to
                    // fragmentList[2].
                    vo.name = "样品" + (i + 1)
                    vo.isSelector = false
                    simpleVos.add(vo)
                }
                i++
            }
            CopyDialog(requireContext(), simpleVos).setTitileText("请选择复用样品选项目").setCancleText("取消")
                .setConfirmText("确定").setListener(object : CopyDialogSelectListener {
                    override fun onCopyDialogSelectListener(position: Int) {

                        // The chosen fragment must be a ProductFragment; its current selections
                        // are read through its own onSubmit.
                        val fragment = fragmentLists[position] as ProductFragment
                        val submit = fragment.onSubmit()
                        // If the source sample has nothing selected, this sample's selections stay
                        // untouched.
                        if (UtilList.isNotEmpty(submit.normList)) {
                            // Clears every flag first, so the result mirrors the source instead of
                            // merging with it.
                            for (child in list) {
                                child.isSelector = false
                                for (chilChild in child.methodVOList) {
                                    chilChild.isSelector = false
                                }
                            }
                            // A method is selected only when its norm id and its own id both
                            // match, and the sample name is not copied.
                            for (child in list) {
                                for (childChild in submit.normList) {
                                    if (childChild.id == child.id) {
                                        child.isSelector = true
                                        for (chilChild in child.methodVOList) {
                                            for (chilChild_Chlid in childChild.methodVOList) {
                                                if (chilChild.id == chilChild_Chlid.id) {
                                                    chilChild.isSelector = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged()
                            LiveEventBus.get<String>("PriceObserver").post("1")
                        }


                    }

                }).show()

        }
    }

    fun hideSoftKeyboard(context: Context, editText: EditText) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun getPresenter(): ProductPresenter {
        // Builds a new presenter on each call.
        return ProductPresenter(this)
    }

    // 只提交选中的规格及其选中的方法
    fun onSubmit(): ReqProductVO {
        // Builds fresh NormVO and MethodVO objects, so the request holds copies of only the
        // selected entries and no references to list.
        val submit = ArrayList<NormVO>(0)
        for (child in list) {
            if (child.isSelector) {
                val subList = ArrayList<MethodVO>(0)
                for (chilChild in child.methodVOList) {
                    if (chilChild.isSelector) {
                        val submit_vo = MethodVO()
                        submit_vo.id = chilChild.id
                        submit_vo.productId = chilChild.productId
                        submit_vo.testNormId = chilChild.testNormId
                        submit_vo.testMethod = chilChild.testMethod
                        submit_vo.price = chilChild.price
                        submit_vo.isSelector = true
                        subList.add(submit_vo)
                    }
                }
                // A norm flagged selected whose methods are all unselected is still submitted,
                // with an empty methodVOList.
                val submit_vo = NormVO()
                submit_vo.id = child.id
                submit_vo.productId = child.productId
                submit_vo.testNormName = child.testNormName
                submit_vo.createTime = child.createTime
                submit_vo.updateBy = child.updateBy
                submit_vo.updateTime = child.updateTime
                submit_vo.methodVOList = subList
                submit.add(submit_vo)
            }
        }
        val reqProductVO = ReqProductVO()
        reqProductVO.normList=(submit)
        // Converts the zero-based position to one-based; for example, position 0 is sent as 1.
        reqProductVO.simplePosition=(samplePosition + 1)
        reqProductVO.sampleName=(viewBinding.productNoName.text.toString())
        return reqProductVO
    }


    private fun setData(mElement: SampleVO) {
        Logger.e("setData = " + mElement)
        // Writes the saved sample number into the name field, which onSubmit later sends as
        // sampleName.
        viewBinding.productNoName.setText(mElement.sampleNum.toString())
        // With an empty saved normList, the existing flags in list are kept and no refresh
        // happens.
        if (UtilList.isNotEmpty(mElement.normList)) {
            for (child in list) {
                child.isSelector = false
                for (chilChild in child.methodVOList) {
                    chilChild.isSelector = false
                }
            }

            // Matching uses method ids only, ignoring the saved norm's id. A method is marked,
            // together with its parent norm, when any saved method with the same id has select
            // equal to true; a null or false select never marks it.
            for (child in list) {
                for (childChild in child.methodVOList) {
                    for (chilChild in mElement.normList) {
                        for (chilChild_Child in chilChild.methodList) {
                            val select = chilChild_Child.select
                            if (select!= null && select==true){
                                if (childChild.id == chilChild_Child.id) {
                                    childChild.isSelector = true
                                    child.isSelector = true
                                }
                            }

                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

}
