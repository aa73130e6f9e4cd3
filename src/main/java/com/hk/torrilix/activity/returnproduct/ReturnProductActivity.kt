/*
 * A screen whose top-bar title is picked from the "type" intent extra; both the back action and
 * the OK button only call closeOpration, so nothing is submitted here.
 */
package com.hk.torrilix.activity.returnproduct

import android.os.Bundle
import android.view.View

import com.hk.torrilix.databinding.ActivityReturnProductBinding
import com.obmebex.base.base.activity.BaseActivity

class ReturnProductActivity : BaseActivity<ActivityReturnProductBinding>() {

    /**
     * Read lazily on first use; a missing extra yields -1, which like any value other than 1
     * selects the invoice title.
     */
    private val type by lazy { intent.getIntExtra("type", -1) }

    override fun setViewBinding(): ActivityReturnProductBinding =
        ActivityReturnProductBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.mTopBarLayout.setListener { closeOpration() }
        viewBinding.mTopBarLayout.setTitle(if (type == 1) "申请寄回样品" else "申请开发票")
    }

    fun onOkBtnClick(view: View){
        closeOpration()
    }

}
