/*
 * Covers the coupon list: its row text, pulls in both directions, a coupon spent by an order
 * placed straight on the server, and the use button. The second test checks that a pull made while
 * the server is down does not stop a later pull from loading.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.user.CouponActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coupons. */
public class CouponTest extends ShopTest {

    @Test
    public void listPagesAndUse() {
        String token = logIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_home_tab3);
        click(main, R.id.tv_fp_item03);
        Activity coupons = openStarted();
        View row = row(coupons, R.id.prlv_common, 1);
        // The four fields of row 1 are joined with spaces: reduction, threshold, name and button
        // text.
        assertEquals("10 满50可用 满50减10 立即使用", text(row, R.id.tv_price_reduce) + " " + text(row, R.id.tv_price_achieve)
                + " " + text(row, R.id.tv_coppon_name) + " " + text(row, R.id.tv_coppon_use));
        // A negative distance pulls up. The list then holds 2 rows, and the refresh below must
        // keep that count.
        pull(coupons.findViewById(R.id.prlv_common), -400);
        assertEquals(2, rows(coupons, R.id.prlv_common));
        // Ordering with this token's first coupon spends it, and the refresh must then show it as
        // used in row 0.
        post("/order/order", "access_token", token, "goods", "1", "nums", "1", "aid", address(token),
                "youhuijuan", coupon(token, 0));
        pull(coupons.findViewById(R.id.prlv_common), 400);
        assertEquals(2, rows(coupons, R.id.prlv_common));
        assertEquals("已使用", text(row(coupons, R.id.prlv_common, 0), R.id.tv_coppon_use));
        // Using an unused coupon must close the list and leave the first home tab disabled.
        click(row(coupons, R.id.prlv_common, 1).findViewById(R.id.tv_coppon_use));
        assertTrue(coupons.isFinishing());
        assertFalse(main.findViewById(R.id.tv_home_tab1).isEnabled());
    }

    @Test
    public void pullAfterFailedPullLoads() throws Exception {
        String token = logIn();
        Activity coupons = open(CouponActivity.class);
        // The failed pull happens between these calls, and the order is placed only after the
        // server is back.
        serverDown();
        pull(coupons.findViewById(R.id.prlv_common), 400);
        serverUp();
        post("/order/order", "access_token", token, "goods", "1", "nums", "1", "aid", address(token),
                "youhuijuan", coupon(token, 0));
        pull(coupons.findViewById(R.id.prlv_common), 400);
        assertEquals("已使用", text(row(coupons, R.id.prlv_common, 0), R.id.tv_coppon_use));
    }
}
