/*
 * Robolectric tests for the invoice form, which has two pages in a ViewPager: a plain invoice with
 * a personal or company title, and a special VAT invoice. The form is opened as the order list
 * opens it, with an order position and state. A valid submit posts an InvoiceReqVO on the event
 * bus and closes the form, while missing fields give one fixed toast. The listener is registered
 * before each test and removed after it, and posted holds the last value received. Prefill is
 * tested by storing a previous invoice in UserConfig before opening.
 */
package com.hk.torrilix.activity.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.hk.torrilix.MineRun;
import com.hk.torrilix.R;
import com.ixneno.app.AppRun;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorderio.io.InvoiceReqVO;
import com.obmebex.base.user.UserConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditInvoiceInfoActivityTest {

    /**
     * The single toast shown for any missing required field, whichever page is submitted.
     */
    private static final String MISSING = "您还有必填项未填写,请您完善信息";
    /**
     * A one-element array lets the lambda record the value. JUnit creates a new test instance per
     * test, so it starts each test as null.
     */
    private final InvoiceReqVO[] posted = new InvoiceReqVO[1];
    private final Observer<InvoiceReqVO> listener = vo -> posted[0] = vo;

    @Before
    public void listen() throws Exception {
        // Earlier screens are closed first, so AppRun's view of the current screen is the form
        // this test opens.
        MineRun.closeEarlierScreens();
        LiveEventBus.get("InvoiceReqVO", InvoiceReqVO.class).observeForever(listener);
    }

    @After
    public void stopListening() {
        LiveEventBus.get("InvoiceReqVO", InvoiceReqVO.class).removeObserver(listener);
    }

    /** The form as the order list opens it for order 1001 on tab 5. */
    private static Activity open() throws Exception {
        // The "1001" and 5 passed here come back as the posted request's position and order state.
        return AppRun.show(new Intent(RuntimeEnvironment.getApplication(), EditInvoiceInfoActivity.class)
                .putExtra("position", "1001").putExtra("states", 5));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The short settle lets the click's toast appear. The form must stay open when a field is
     * missing.
     */
    private static void submitExpectingMissing(Activity a, int button) {
        a.findViewById(button).performClick();
        AppRun.settle(100);
        assertEquals(MISSING, AppRun.lastToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void plainInvoiceNeedsATitleAndACompanysTaxNumber() throws Exception {
        Activity form = open();
        submitExpectingMissing(form, R.id.submitBtn);
        type(form, R.id.fpttEditText, "示例检测有限公司");
        ((RadioGroup) form.findViewById(R.id.mRadioGroup)).check(R.id.mRadioBtnMore);
        assertEquals(View.VISIBLE, form.findViewById(R.id.qiyefpLayout).getVisibility());
        submitExpectingMissing(form, R.id.submitBtn);
        // A rejected submit posts nothing on the bus.
        assertNull(posted[0]);
        type(form, R.id.dwshEditText, "91440101MA000000X");
        form.findViewById(R.id.submitBtn).performClick();
        AppRun.settle(100);
        assertTrue(form.isFinishing());
        assertEquals(1, posted[0].getInvoiceType());
        assertEquals(2, posted[0].getTitleType());
        assertEquals("91440101MA000000X", posted[0].getUnitTaxNum());
        // A plain invoice leaves the VAT-only fields such as the register address unset.
        assertNull(posted[0].getRegisterAddress());
        assertEquals("1001", posted[0].getPosition());
        assertEquals(5, posted[0].getOrderState());
    }

    @Test
    public void specialVatInvoiceNeedsAllSixFields() throws Exception {
        Activity form = open();
        // The special VAT button switches the pager to page 1, which has its own fields and submit
        // button.
        form.findViewById(R.id.special_vat_invoice_btn).performClick();
        assertEquals(1, ((ViewPager) form.findViewById(R.id.mViewPager)).getCurrentItem());
        type(form, R.id.fpttEditTextSpecialVatInvoice, "示例检测有限公司");
        type(form, R.id.dwshEditTextSpecialVatInvoice, "91440101MA000000X");
        type(form, R.id.zcdzEditTextSpecialVatInvoice, "广州市天河区示例路1号");
        type(form, R.id.zcdhEditTextSpecialVatInvoice, "020-00000000");
        type(form, R.id.khyhEditTextSpecialVatInvoice, "示例银行天河支行");
        // Five of six fields are filled, and the missing bank account alone blocks the submit.
        submitExpectingMissing(form, R.id.submitBtnSpecialVatInvoice);
        type(form, R.id.yhzhEditTextSpecialVatInvoice, "6222000000000000");
        form.findViewById(R.id.submitBtnSpecialVatInvoice).performClick();
        AppRun.settle(100);
        assertTrue(form.isFinishing());
        assertEquals(2, posted[0].getInvoiceType());
        assertEquals("6222000000000000", posted[0].getBankNum());
    }

    @Test
    public void formIsPrefilledFromTheLastInvoice() throws Exception {
        InvoiceReqVO last = new InvoiceReqVO();
        last.setInvoiceType(2);
        last.setTitle("示例检测有限公司");
        last.setUnitTaxNum("91440101MA000000X");
        last.setBankNum("6222000000000000");
        // The last invoice is stored under the same key the form reads at start-up. Invoice type 2
        // opens the VAT page with its fields filled and leaves the plain page's title empty.
        UserConfig.putObj("InvoiceReqVO", last);
        Activity vat = open();
        assertEquals(1, ((ViewPager) vat.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals("示例检测有限公司", ((TextView) vat.findViewById(R.id.fpttEditTextSpecialVatInvoice)).getText().toString());
        assertEquals("6222000000000000", ((TextView) vat.findViewById(R.id.yhzhEditTextSpecialVatInvoice)).getText().toString());
        assertEquals("", ((TextView) vat.findViewById(R.id.fpttEditText)).getText().toString());

        // The same object is reused with only its type and title type changed. Type 1 with title
        // type 2 opens the plain page with the company radio checked and the tax number filled.
        last.setInvoiceType(1);
        last.setTitleType(2);
        UserConfig.putObj("InvoiceReqVO", last);
        Activity plain = open();
        assertEquals(0, ((ViewPager) plain.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals(R.id.mRadioBtnMore, ((RadioGroup) plain.findViewById(R.id.mRadioGroup)).getCheckedRadioButtonId());
        assertEquals("91440101MA000000X", ((TextView) plain.findViewById(R.id.dwshEditText)).getText().toString());
    }
}
