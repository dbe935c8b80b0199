/*
 * Drives the order confirmation screen for goods 3 and checks that what the user picks there ends
 * up in the order the server stores. Child screens for addresses, coupons and the invoice are
 * opened from it, and answer hands each result back by hand. newestOrder then reads the stored
 * order by the user's latest order id. One test covers a typed invoice title; the other covers
 * every picker, the validation toasts and the totals.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.OrderConfirmActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order. */
public class ConfirmOrderTest extends ShopTest {

    /**
     * Set by each test before answer is called, since answer delivers into it.
     */
    private Activity confirm;

    /**
     * Passes the child's start intent, result code and result intent to the confirm screen as its
     * activity result. Without this call the confirm screen would not see the child's choice.
     */
    private void answer(Activity child) {
        shadowOf(confirm).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Looks up the id that lastOrder gives for this token and returns the details' data object, or
     * null when the reply has none.
     */
    private static JSONObject newestOrder(String token) {
        return post("/order/details", "access_token", token, "id", lastOrder(token)).optJSONObject("data");
    }

    @Test
    public void typedInvoiceTitleReachesOrder() {
        String token = logIn();
        address(token);
        click(open(MainActivity.class), R.id.tv_home_tab2);
        confirm = open(OrderConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("goods", "3").putExtra("nums", "1"));
        click(confirm, R.id.cb_invoice);
        type(confirm, R.id.et_invoice_edit, "杭州青禾餐饮有限公司");
        // A delivery time is needed, or submit stops on the time toast, as the other test shows.
        pickTime(confirm);
        click(confirm, R.id.tv_order_submit);
        assertEquals("杭州青禾餐饮有限公司", newestOrder(token).optString("fapiaotaitou"));
    }

    @Test
    public void pickEverythingAndSubmit() {
        String token = logIn();
        // The region codes are the ones shown later as 浙江省杭州市西湖区 in front of the street.
        post("/user/add_address", "access_token", token, "shouhuoren", "张三", "phone", "13912345678",
                "sheng", "330000", "shi", "330100", "qu", "330106", "address", "文三路1号");
        click(open(MainActivity.class), R.id.tv_home_tab2);
        confirm = open(OrderConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("goods", "3").putExtra("nums", "2"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_address_no).getVisibility());
        assertEquals("x2", text(((ListView) confirm.findViewById(R.id.lv_order_child)).getChildAt(0), R.id.tv_goods_num));
        assertEquals("1个可用", text(confirm, R.id.tv_coupon_show));
        // Two units at 18.00 give 36.00. The coupon picked below lowers this by 5 to 31.00.
        assertEquals("合计：￥36.00元", text(confirm, R.id.tv_order_prices));
        click(confirm, R.id.tv_order_submit);
        // Submit checks run in a fixed order: address, then invoice info while the box is ticked,
        // then delivery time. Each step below clears one check to reach the next.
        assertEquals("请选择收货地址", toast());

        click(confirm, R.id.ll_address);
        Activity addresses = openStarted();
        // The item click at position 1 picks the address added above.
        list(addresses, R.id.prlv_common).performItemClick(null, 1, 0);
        answer(addresses);
        assertEquals("浙江省杭州市西湖区文三路1号", text(confirm, R.id.tv_address_desc));
        click(confirm, R.id.cb_invoice);
        click(confirm, R.id.tv_order_submit);
        assertEquals("请填写发票信息", toast());
        // The second click unticks the invoice box, so the next submit reaches the time check.
        click(confirm, R.id.cb_invoice);
        click(confirm, R.id.tv_order_submit);
        assertEquals("请选择配送时间", toast());

        click(confirm, R.id.tv_coupon_show);
        Activity coupons = openStarted();
        click(list(coupons, R.id.prlv_common).getChildAt(1).findViewById(R.id.tv_coppon_use));
        answer(coupons);
        assertEquals("新人无门槛券", text(confirm, R.id.tv_coupon_show));
        assertEquals("合计：￥31.00元", text(confirm, R.id.tv_order_prices));

        click(confirm, R.id.ll_invite);
        Activity invoice = openStarted();
        click(invoice, R.id.btn_save);
        answer(invoice);
        assertEquals("普通发票,个人,商品明细", text(confirm, R.id.tv_invite));

        // pickTime returns the chosen text. It must have the yyyy-MM-dd HH:mm shape and later
        // equal the order's peisongtime.
        String time = pickTime(confirm);
        assertTrue(time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        click(confirm, R.id.tv_order_submit);
        JSONObject order = newestOrder(token);
        assertEquals("张三", order.optString("shouhuoren"));
        assertEquals("31.00", order.optString("zhifujine"));
        assertEquals("普通发票,个人,商品明细", order.optString("fapiaotaitou"));
        assertEquals(time, order.optString("peisongtime"));
        // Two units of one goods remain a single entry in goods.
        assertEquals(1, order.optJSONArray("goods").length());
    }
}
