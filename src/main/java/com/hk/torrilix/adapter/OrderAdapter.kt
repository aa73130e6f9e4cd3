/*
 * Binds each order to a list row: it loads the product image, name and paid price, then picks from
 * the order state which of six action buttons appear, the status text and the row opacity. Taps
 * are not handled here; the ids registered at construction send them to the adapter's child click
 * listener, which the owner sets. In states 5 and 100, billStatus sets the invoice button label,
 * and in state 5 specimenSendBackStatus also styles the sample return button.
 */
package com.hk.torrilix.adapter

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.torrilix.R
import com.king.glide.EasyGlide
import com.obmebex.base.utils.UtilString
import com.obmebex.library.views.roundimageview.RoundImageView
import com.lorderio.io.OrderListVO

class OrderAdapter  (data:ArrayList<OrderListVO>)  :BaseQuickAdapter<OrderListVO,BaseViewHolder>(R.layout.adapter_order,data){
    /**
     * Only views registered here report taps through the child click listener, so a new action
     * button in adapter_order needs its id added here as well.
     */
    init {
        addChildClickViewIds(R.id.jhypBtn)
        addChildClickViewIds(R.id.kfpBtn)
        addChildClickViewIds(R.id.ckbgBtn)
        addChildClickViewIds(R.id.ckxqBtn)
        addChildClickViewIds(R.id.txdhBtn)
        addChildClickViewIds(R.id.qfkBtn)
    }
    override fun convert(helper: BaseViewHolder, item: OrderListVO) {
        val jhypTxt = helper.getView<TextView>(R.id.jhypBtn)
        val kfpTxt = helper.getView<TextView>(R.id.kfpBtn)
        val orderStatus = helper.getView<TextView>(R.id.orderStatusTxt)
        val ckbgBtn = helper.getView<TextView>(R.id.ckbgBtn)
        val ckxqBtn = helper.getView<TextView>(R.id.ckxqBtn)
        val txBtn = helper.getView<TextView>(R.id.txdhBtn)
        val qfkBtn = helper.getView<TextView>(R.id.qfkBtn)
        val clView = helper.getView<ConstraintLayout>(R.id.mConstraintLayout)
        val productImg = helper.getView<RoundImageView>(R.id.productImg)
        // An empty image address skips loading, so no image request is made for it.
        if (UtilString.isNotEmpty(item.productImg)) {
            EasyGlide.loadImage(context, item.productImg, productImg)
        }

        helper.setText(R.id.productName, item.productName.toString())
        helper.setText(R.id.productPrice, item.payPrice.toString())

        // Each handled state writes the visibility of all six buttons and the row alpha, because
        // holders are recycled. For example, a holder last bound to state 5 and now bound to state
        // 1 hides the three completion buttons and shows only qfkBtn. States 3, 4, 98 and 99 show
        // ckxqBtn alone and differ only in status text and alpha.
        when (item.orderState) {

            3 ->{
                qfkBtn.visibility=View.GONE
                txBtn.visibility=View.GONE
                ckxqBtn.visibility=View.VISIBLE
                kfpTxt.visibility=View.GONE
                ckbgBtn.visibility=View.GONE
                jhypTxt.visibility=View.GONE
                clView.alpha=1f
                orderStatus.text = "等待检测中心收货…"
            }

            4 ->{
                qfkBtn.visibility=View.GONE
                txBtn.visibility=View.GONE
                ckxqBtn.visibility=View.VISIBLE
                kfpTxt.visibility=View.GONE
                ckbgBtn.visibility=View.GONE
                jhypTxt.visibility=View.GONE
                clView.alpha=1f
                orderStatus.text = "样品已收到，等待检测中…"
            }

            99 ->{
                qfkBtn.visibility=View.GONE
                txBtn.visibility=View.GONE
                ckxqBtn.visibility=View.VISIBLE
                kfpTxt.visibility=View.GONE
                ckbgBtn.visibility=View.GONE
                jhypTxt.visibility=View.GONE
                // Half alpha on the whole row sets a refunded order apart, and every other state
                // sets it back to 1.
                clView.alpha=0.5f
                orderStatus.text  = "已退款"
            }

            98 ->{
                // Html.fromHtml lets the status text carry its own colour, here red, without
                // changing the TextView's text colour.
                orderStatus.text = Html.fromHtml("<font color = '#E02020'>" + "退款中…" + "</font>")
                qfkBtn.visibility=View.GONE
                txBtn.visibility=View.GONE
                ckxqBtn.visibility=View.VISIBLE
                kfpTxt.visibility=View.GONE
                ckbgBtn.visibility=View.GONE
                jhypTxt.visibility=View.GONE
                clView.alpha=1f
            }

            1 -> {
                qfkBtn.visibility=View.VISIBLE
                txBtn.visibility=View.GONE
                ckxqBtn.visibility=View.GONE
                kfpTxt.visibility=View.GONE
                ckbgBtn.visibility=View.GONE
                jhypTxt.visibility=View.GONE
                clView.alpha=1f
                // Three font spans colour only the time value orange, inside grey text.
                orderStatus.text = Html.fromHtml("<font color = '#333333'>" + "超过" +"</font>" +
                        "<font color = '#FA6400'>" + "15分钟" +"</font>" +
                        "<font color = '#333333'>" + "后订单将会被取消" +"</font>")
            }

            5 -> {
                qfkBtn.visibility=View.GONE
                txBtn.visibility=View.GONE
                ckxqBtn.visibility=View.GONE
                kfpTxt.visibility=View.VISIBLE
                ckbgBtn.visibility=View.VISIBLE
                jhypTxt.visibility=View.VISIBLE
                clView.alpha=1f
                orderStatus.text = Html.fromHtml("<font color = '#0671CB'>" + "<b>" + "检测完成" + "</b>" + "</font>")
                // Full opacity is restored because state 100 dims these two buttons, and this
                // holder may last have shown such an order.
                jhypTxt.alpha=1f
                kfpTxt.alpha=1f

                //开发票按钮状态
                // billStatus values other than 1 to 3 leave the previous label in place.
                when (item.billStatus) {
                    1-> {
                        kfpTxt.text = "申请开票"
                    }
                    2-> {
                        kfpTxt.text = "发票已申请寄回"
                    }
                    3-> {
                        kfpTxt.text = "发票已寄回"
                    }
                }
                //寄回样品
                // Every branch sets text, colour and background together, so a reused view never
                // mixes two styles. The else branch also covers null.
                when (item.specimenSendBackStatus) {
                    2-> {
                        jhypTxt.text = "样品已申请寄回"
                        jhypTxt.setTextColor(jhypTxt.context.resources.getColor(R.color.color_666666));
                        jhypTxt.background = jhypTxt.context.resources.getDrawable(R.drawable.radius5_bgwhite_border979797)
                    }
                    3-> {
                        jhypTxt.text = "样品已寄回"
                        jhypTxt.setTextColor(jhypTxt.context.resources.getColor(R.color.color_0671cb));
                        jhypTxt.background = jhypTxt.context.resources.getDrawable(R.drawable.radius5_bgwhite_border0671cb)

                    }
                    else-> {
                        jhypTxt.text = "寄回样品"
                        jhypTxt.setTextColor(jhypTxt.context.resources.getColor(R.color.white));
                        jhypTxt.background = jhypTxt.context.resources.getDrawable(R.drawable.radius5_bg1887e5)
                    }
                }
            }
            100->{
                qfkBtn.visibility=View.GONE
                txBtn.visibility=View.GONE
                ckxqBtn.visibility=View.GONE
                kfpTxt.visibility=View.VISIBLE
                ckbgBtn.visibility=View.VISIBLE
                jhypTxt.visibility=View.GONE
                clView.alpha=1f
                orderStatus.text = Html.fromHtml("<font color = '#0671CB'>" + "<b>" + "检测完成" + "</b>" + "</font>")
                // Same layout as state 5, but the invoice and sample buttons are dimmed. The invoice
                // label is set from billStatus as in state 5, since the holder may come from another
                // order's row.
                jhypTxt.alpha=0.5f
                kfpTxt.alpha=0.5f
                when (item.billStatus) {
                    1-> kfpTxt.text = "申请开票"
                    2-> kfpTxt.text = "发票已申请寄回"
                    3-> kfpTxt.text = "发票已寄回"
                }

            }

            // Only txBtn is shown here, so the one action offered is the tap routed through
            // txdhBtn.
            2 -> {
                orderStatus.text = "下单成功，请您联系快递，邮寄样品"
                qfkBtn.visibility=View.GONE
                txBtn.visibility=View.VISIBLE
                ckxqBtn.visibility=View.GONE
                kfpTxt.visibility=View.GONE
                ckbgBtn.visibility=View.GONE
                jhypTxt.visibility=View.GONE
                clView.alpha=1f
            }
        }

    }
}
