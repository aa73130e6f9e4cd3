/*
 * Opens ReportDetailActivity directly with an OrderListVO holding report URLs under the
 * "ReportDetailActivity" extra, as the order screens pass it. The tests check what the WebView was
 * asked to load and what the download dialog offers. When there is a PDF, the first PDF is handed
 * to the bundled viewer page as its file parameter and earlier images are passed over. With no
 * PDF, the first URL is loaded directly.
 */
package com.hk.torrilix.activity.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.ixneno.app.AppRun;
import com.lorderio.io.OrderListVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailActivityTest {

    /**
     * Only the URL the WebView shadow records is read, so nothing has to be served at this base.
     */
    private static final String HOST = "http://127.0.0.1:8089/report/";

    /** The report screen as the order list and detail open it, for an order with these report files. */
    private static Activity open(String... urls) throws Exception {
        OrderListVO order = new OrderListVO();
        order.setReportUrl(List.of(urls));
        return AppRun.show(new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class).putExtra("ReportDetailActivity", order));
    }

    private static String shown(Activity report) {
        return shadowOf((WebView) report.findViewById(R.id.pdfViewPager)).getLastLoadedUrl();
    }

    @Test
    public void firstPdfIsShownInTheViewerAndDownloadListsEveryFileToOpen() throws Exception {
        Activity report = open(HOST + "photo.png", HOST + "r1.pdf", HOST + "r2.pdf");
        // photo.png comes first but is passed over, and the first PDF goes to the viewer.
        assertEquals("file:///android_asset/viewer.html?file=" + HOST + "r1.pdf", shown(report));

        report.findViewById(R.id.downloadBtn).performClick();
        AppRun.settle(100);
        Dialog files = MineRun.dialog();
        // The dialog lists its title and then every file in the order given, images included.
        assertEquals(List.of("选择报告", "photo.png", "r1.pdf", "r2.pdf"), AppRun.texts(files.getWindow().getDecorView()));
        ((RecyclerView) files.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        Intent view = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(HOST + "r2.pdf", view.getDataString());
    }

    @Test
    public void withoutPdfTheFirstImageIsShown() throws Exception {
        assertEquals(HOST + "a.jpg", shown(open(HOST + "a.jpg", HOST + "b.jpg")));
    }
}
