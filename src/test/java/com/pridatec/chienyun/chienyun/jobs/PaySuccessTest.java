/*
 * Checks the pay success screen against an order placed through the API with an address, a coupon
 * and a delivery time. It compares the displayed fields with what the server holds, then checks
 * that the two buttons lead to order details and to the home tab.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.Intent;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.OrderDetailsActivity;
import com.pridatec.chienyun.chienyun.activity.user.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay success. */
public class PaySuccessTest extends ShopTest {

    /**
     * Opens the pay success screen with the given order id in the "id" extra.
     */
    private Activity paySuccess(String id) {
        return open(PaySuccessActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("id", id));
    }

    /**
     * Returns the id of the first entry in the data array of a list endpoint. Here it supplies the
     * address id and the coupon id for the order.
     */
    private static String first(String path, String token) {
        return post(path, "access_token", token).optJSONArray("data").optJSONObject(0).optString("id");
    }

    @Test
    public void showsOrderThenHomeOrDetails() {
        String token = logIn();
        post("/user/add_address", "access_token", token, "shouhuoren", "张三", "phone", "13912345678",
                "sheng", "330000", "shi", "330100", "qu", "330106", "address", "文三路1号");
        String id = post("/order/order", "access_token", token, "goods", "2", "nums", "2", "aid", first("/user/address", token),
                "youhuijuan", first("/order/youhuiquan", token), "peisongtime", "2030-01-02 10:00").optString("order_id");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_home_tab2);

        // Order id "0" matches no order, so the order number field stays empty.
        assertEquals("", text(paySuccess("0"), R.id.tv_order_num));
        Activity paid = paySuccess(id);
        assertEquals("张三", text(paid, R.id.tv_address_name));
        assertEquals("13912345678", text(paid, R.id.tv_address_phone));
        assertEquals("浙江省杭州市西湖区文三路1号", text(paid, R.id.tv_address_desc));
        assertEquals("2030-01-02 10:00", text(paid, R.id.tv_dispatch_time));
        assertEquals("优惠券抵扣", text(paid, R.id.tv_pay_way));
        // The coupon covers the whole price of this order, so the pay way shows the coupon line
        // and the amount is 0.00.
        assertEquals("￥0.00", text(paid, R.id.tv_pay_price));
        // The displayed order number must equal the dingdanbianhao field that the server returns
        // for the same id.
        assertEquals(post("/order/details", "access_token", token, "id", id).optJSONObject("data").optString("dingdanbianhao"),
                text(paid, R.id.tv_order_num));

        click(paid, R.id.tv_order_details);
        Intent details = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("id"));
        // Going home finishes this screen and selects the home tab; the selected tab's view is
        // disabled, which is what the assert checks.
        click(paid, R.id.tv_to_home);
        assertTrue(paid.isFinishing());
        assertFalse(main.findViewById(R.id.tv_home_tab1).isEnabled());
    }
}
