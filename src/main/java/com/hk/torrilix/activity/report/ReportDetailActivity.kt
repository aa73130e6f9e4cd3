/*
 * Shows an order's report files. It reads an OrderListVO from the intent extra keyed
 * "ReportDetailActivity" and splits its reportUrl entries into PDF and non-PDF URLs. It then loads
 * the first PDF through the bundled viewer page, or else the first other URL, into the web view.
 * The download button opens ReportDialog with every URL and passes the chosen one to an
 * ACTION_VIEW intent. A missing or wrongly typed extra closes the screen.
 */
package com.hk.torrilix.activity.report

import android.content.Intent
import android.net.Uri

import com.hk.torrilix.databinding.ActivityReportDetailBinding
import com.hk.torrilix.dialog.ReportDialog
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.utils.UtilList
import com.lorderio.io.OrderListVO

/**
 * @intro: 我的报告
 */
class ReportDetailActivity : BasePActivity<ReportDetailPresenter, ActivityReportDetailBinding>(),IReportDetailConstract.IView {

    /**
     * Set only in initData when the extra is valid. The download click handler reads it, so it
     * must be set before any click.
     */
    lateinit var orderListVO: OrderListVO
    /**
     * listPdf holds reportUrl entries ending in ".pdf", and list holds the rest. Both are cleared
     * and refilled on each initData.
     */
    val listPdf:ArrayList<String> by lazy { ArrayList<String>() }

    val list:ArrayList<String> by lazy { ArrayList<String>() }

    override fun setViewBinding(): ActivityReportDetailBinding= ActivityReportDetailBinding.inflate(layoutInflater)
    override fun setPresenter(): ReportDetailPresenter=ReportDetailPresenter(this)
    override fun initView() {
        viewBinding.mTopBarLayout.setTitle("我的报告")
        viewBinding.mTopBarLayout.setListener { closeOpration() }
    }

    override fun initData() {
        val serializableExtra = intent.getSerializableExtra("ReportDetailActivity")
        if(serializableExtra!=null&&serializableExtra is OrderListVO){
            orderListVO=serializableExtra
            list.clear()
            listPdf.clear()
            for (it in orderListVO.reportUrl) {
                // The suffix check is case-sensitive, so "report.PDF" lands in list.
                if(it.endsWith(".pdf")) listPdf.add(it)
                else list.add(it)
            }
            // PDFs take priority: with ["a.jpg", "b.pdf"], b.pdf is shown. Only one entry is ever
            // displayed.
            if(UtilList.isNotEmpty(listPdf)){  /*显示pdf*/
                // The PDF URL is appended as the file query parameter of the viewer.html asset
                // page.
                viewBinding.pdfViewPager.loadWebUrl("file:///android_asset/viewer.html?file="+listPdf.get(0))
            }else if(UtilList.isNotEmpty(list)){  /*显示图片*/
                viewBinding.pdfViewPager.loadWebUrl(list.get(0))
            }
        }else{
            closeOpration()
        }
    }

    override fun initEvent() {
        viewBinding.downloadBtn.setOnClickListener {

            // The dialog gets the full reportUrl list, including both PDF and non-PDF entries.
            val dialog=ReportDialog(this)
            val reportUrl = orderListVO.reportUrl
            dialog.setDate(reportUrl)
            dialog.listener = object : ReportDialog.MyItemClickListener{
                override fun onMyItemClickListener(path: String) {
                      // The chosen path is opened by whatever app handles ACTION_VIEW for that
                      // URI.
                      val uri = Uri.parse(path)
                       startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            dialog.show()
        }
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        viewBinding.pdfViewPager.destroy()
        super.onDestroy()
    }

}
