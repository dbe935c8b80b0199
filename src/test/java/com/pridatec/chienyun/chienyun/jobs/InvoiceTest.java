/*
 * Clicks through the invoice screen's radio buttons and checks which field groups appear. It then
 * saves a company invoice and checks the result code and the comma-joined text passed back to the
 * caller.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.user.InvoiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice. */
public class InvoiceTest extends ShopTest {

    private InvoiceActivity invoice;

    /**
     * Only VISIBLE and GONE are expected, so a view left INVISIBLE fails either way.
     */
    private void assertShown(int id, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, invoice.findViewById(id).getVisibility());
    }

    @Test
    public void groupsShowFieldsAndSaveReturnsText() {
        invoice = open(InvoiceActivity.class);
        assertShown(R.id.ll_invoice1, true);
        assertShown(R.id.ll_taitou, false);
        assertShown(R.id.ll_invoice_info, false);
        assertShown(R.id.ll_invoice3, false);
        click(invoice, R.id.rb_invoice_type2);
        assertShown(R.id.ll_taitou, true);
        click(invoice, R.id.rb_invoice2);
        assertShown(R.id.ll_invoice_info, true);
        click(invoice, R.id.rb_invoice3);
        assertShown(R.id.ll_invoice1, false);
        assertShown(R.id.ll_invoice3, true);
        // Going back to the first type hides the type-3 and info groups again, but the title group
        // chosen earlier stays shown.
        click(invoice, R.id.rb_invoice1);
        assertShown(R.id.ll_invoice3, false);
        assertShown(R.id.ll_invoice_info, false);
        assertShown(R.id.ll_taitou, true);

        // The company title is still chosen with empty fields, so the first save is refused with a
        // toast.
        click(invoice, R.id.btn_save);
        assertEquals("请完善信息", toast());
        type(invoice, R.id.et_gstt1, "杭州某公司");
        type(invoice, R.id.et_gstt2, "91330100MA");
        click(invoice, R.id.btn_save);
        assertTrue(invoice.isFinishing());
        assertEquals(10002, shadowOf(invoice).getResultCode());
        // Worked text: type, company, the two typed fields and the content, joined by commas in
        // that order.
        assertEquals("普通发票,企业,杭州某公司,91330100MA,商品明细", shadowOf(invoice).getResultIntent().getStringExtra("invoice"));
    }
}
