/*
 * Drives the order list screen against the server: orders are created with post calls, and the
 * list is opened from the person centre tab or directly. The tests check tab filters, paging,
 * confirm-receipt, cancel and pay, both on screen and through /order/details. Each test logs in
 * first, and every request carries the token that logIn returns.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.user.OrderListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Order list. */
public class OrderListTest extends ShopTest {

    /**
     * Reads the sta field of one order from /order/details. The test expects "3" after receipt is
     * confirmed and "4" after a cancel.
     */
    private static String state(String token, String id) {
        return post("/order/details", "access_token", token, "id", id).optJSONObject("data").optString("sta");
    }

    @Test
    public void tabsPagesCancelReceiptAndPay() {
        String token = logIn();
        String[] ids = new String[12];
        String aid = address(token);
        // Twelve orders are more than one page, so the list first shows 10 and a pull-up brings
        // all 12. Only order 0 carries a coupon, and that is the order dispatched below.
        for (int i = 0; i < 12; i++) {
            ids[i] = post("/order/order", "access_token", token, "goods", "1", "nums", "1", "aid", aid,
                    "youhuijuan", i == 0 ? coupon(token, 0) : "").optString("order_id");
        }
        server.dispatch(ids[0]);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_home_tab3);
        click(main, R.id.tv_fp_item01);
        Activity list = openStarted();
        assertEquals(10, rows(list, R.id.prlv_order));
        pull(list.findViewById(R.id.prlv_order), -400);
        assertEquals(12, rows(list, R.id.prlv_order));
        // Only ids[0] is dispatched, so the dispatch tab has one row. Confirming its receipt moves
        // it to state 3 and empties the tab.
        click(list, R.id.tv_order_dispatch);
        assertEquals(1, rows(list, R.id.prlv_order));
        assertEquals("配送中", text(row(list, R.id.prlv_order, 0), R.id.tv_order_state));
        click(row(list, R.id.prlv_order, 0).findViewById(R.id.tv_order_receipt));
        assertEquals("3", state(token, ids[0]));
        assertEquals(0, rows(list, R.id.prlv_order));
        // ids[1] to ids[11] are the eleven unpaid orders, so the first page of this tab shows 10
        // of them.
        click(list, R.id.tv_order_nopay);
        assertEquals(10, rows(list, R.id.prlv_order));
        // ids[11] is cancelled through the API while row 0 still shows it, so the in-app cancel on
        // row 0 is refused. Row 1 is ids[10]; cancelling it gives state 4 and drops the list from
        // 10 rows to 9.
        post("/order/quxiao", "access_token", token, "id", ids[11]);
        click(row(list, R.id.prlv_order, 0).findViewById(R.id.tv_order_cancel));
        click(dialog().findViewById(R.id.tv_submit));
        assertEquals("该订单不能取消", toast());
        click(row(list, R.id.prlv_order, 1).findViewById(R.id.tv_order_cancel));
        click(dialog().findViewById(R.id.tv_submit));
        assertEquals("4", state(token, ids[10]));
        assertEquals(9, rows(list, R.id.prlv_order));
        click(row(list, R.id.prlv_order, 0).findViewById(R.id.tv_order_pay));
        click(dialog().findViewById(R.id.tv_pay_alipay));
        // The pay result comes back asynchronously, so the toast is polled until the expected text
        // appears.
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
    }

    @Test
    public void pullUpAfterFailedPullUpLoadsTheNextPage() throws Exception {
        String token = logIn();
        String aid = address(token);
        for (int i = 0; i < 11; i++) {
            post("/order/order", "access_token", token, "goods", "1", "nums", "1", "aid", aid, "youhuijuan", "");
        }
        Activity list = open(OrderListActivity.class);
        serverDown();
        pull(list.findViewById(R.id.prlv_order), -400);
        serverUp();
        pull(list.findViewById(R.id.prlv_order), -400);
        assertEquals(11, rows(list, R.id.prlv_order));
    }
}
