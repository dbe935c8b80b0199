/*
 * Clicks InvoiceActivity's radio buttons, fills its fields and presses save, then reads the
 * comma-joined invoice text from the result intent. The checks run in order on one screen, so each
 * save keeps the choices and text of the ones before it. The sequence is personal plain, then
 * electronic with phone and mail, then company with name and tax number, then VAT, which needs all
 * ten of its fields.
 */
package com.pridatec.chienyun.chienyun.rules;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.user.InvoiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** InvoiceActivity's saved text for each kind and holder. */
public class InvoiceTextTest extends ShopTest {

    private InvoiceActivity invoice;

    private String save(int... checks) {
        for (int id : checks) {
            click(invoice, id);
        }
        click(invoice, R.id.btn_save);
        return shadowOf(invoice).getResultIntent().getStringExtra("invoice");
    }

    @Test
    public void textPerKindAndHolder() {
        invoice = open(InvoiceActivity.class);
        assertEquals("普通发票,个人,商品类别", save(R.id.rb_class2));
        type(invoice, R.id.et_invoice_phone, "13912345678");
        type(invoice, R.id.et_invoice_mail, "a@b.cn");
        assertEquals("电子发票,个人,13912345678,a@b.cn,商品明细", save(R.id.rb_invoice2, R.id.rb_class1));
        type(invoice, R.id.et_gstt1, "某公司");
        type(invoice, R.id.et_gstt2, "9133");
        assertEquals("电子发票,企业,某公司,9133,13912345678,a@b.cn,商品明细", save(R.id.rb_invoice_type2));

        int[] vat = {R.id.et_invoice3_1, R.id.et_invoice3_2, R.id.et_invoice3_3, R.id.et_invoice3_4, R.id.et_invoice3_5,
                R.id.et_invoice3_6, R.id.et_invoice3_7, R.id.et_invoice3_8, R.id.et_invoice3_9, R.id.et_invoice3_10};
        for (int i = 0; i < 9; i++) {
            type(invoice, vat[i], "v" + (i + 1));
        }
        // Only nine of the ten VAT fields are filled, so save is refused with a toast instead of a
        // result.
        save(R.id.rb_invoice3, R.id.rb_class4);
        assertEquals("请完善信息", toast());
        type(invoice, vat[9], "v10");
        // Saving with no clicks keeps the VAT and class choices from the refused attempt, and the
        // phone and mail typed earlier are left out of this text.
        assertEquals("增值税发票,商品类别,v1,v2,v3,v4,v5,v6,v7,v8,v9,v10", save());
    }
}
