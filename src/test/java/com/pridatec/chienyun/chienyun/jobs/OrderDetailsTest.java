/*
 * Places an order straight on the server with a coupon, a delivery time and invoice text. It then
 * checks that the details screen shows each of its fields, with the server's own details as the
 * source for times and the order number. An id of 0 leaves the screen without an order number.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.OrderDetailsActivity;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Order details. */
public class OrderDetailsTest extends ShopTest {

    @Test
    public void showsEveryFieldOfTheOrder() {
        String token = logIn();
        // Two units of goods 1 with this token's first coupon. The name, phone and address shown
        // later come from the address(token) record.
        String id = post("/order/order", "access_token", token, "goods", "1", "nums", "2", "aid", address(token),
                "youhuijuan", coupon(token, 0), "peisongtime", "2030-01-02 10:00", "fapiaotaitou", "个人,明细")
                .optString("order_id");
        JSONObject o = post("/order/details", "access_token", token, "id", id).optJSONObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        // Id 0 is not an order, so the order number stays empty.
        Activity bad = open(OrderDetailsActivity.class, intent.putExtra("id", "0"));
        assertEquals("", text(bad, R.id.tv_order_num));
        // The same intent is reused, and putExtra replaces the id.
        Activity a = open(OrderDetailsActivity.class, intent.putExtra("id", id));
        assertEquals("张三", text(a, R.id.tv_address_name));
        assertEquals("13912345678", text(a, R.id.tv_address_phone));
        assertEquals("浙江省杭州市西湖区文三路1号", text(a, R.id.tv_address_desc));
        assertEquals(1, rows(a, R.id.lv_order_child));
        View goods = row(a, R.id.lv_order_child, 0);
        assertEquals("山泉水 ￥2.50 x2", text(goods, R.id.tv_goods_title) + " " + text(goods, R.id.tv_goods_price)
                + " " + text(goods, R.id.tv_goods_num));
        // Worked numbers: 2 x 2.50 = 5.00, the coupon takes 5, so 0.00 is paid and the pay type
        // reads as coupon deduction.
        assertEquals("-￥5", text(a, R.id.tv_coupon_price));
        assertEquals("￥5.00", text(a, R.id.tv_price_all));
        assertEquals("￥0.00", text(a, R.id.tv_price_final));
        assertEquals("优惠券抵扣", text(a, R.id.tv_pay_type));
        // Times and the order number are read from the server's details, so the test does not
        // depend on when it runs.
        assertEquals(o.optString("paytime"), text(a, R.id.tv_pay_time));
        assertEquals("2030-01-02 10:00", text(a, R.id.tv_dispatch_time));
        assertEquals("个人,明细", text(a, R.id.tv_invoice_edit));
        assertEquals(o.optString("createtime"), text(a, R.id.tv_order_time));
        assertEquals(o.optString("dingdanbianhao"), text(a, R.id.tv_order_num));
        assertEquals(o.optString("updatetime"), text(a, R.id.tv_complete_time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_compelet).getVisibility());
    }
}
