/*
 * Builds six orders, with states 1 to 5 and then 1 again, and binds each in turn to a single
 * OrderPAdapter row that is reused every time. For each order it reads the state label, the
 * visible action buttons, the label colour, the order number and the hint's visibility. Each
 * visible button is clicked, and the listener calls it records are checked afterwards as one
 * string. Reusing the row shows whether a state wrongly keeps buttons from the order bound before
 * it. Finally, the details link of the last row must start an activity carrying that order's id.
 */
package com.pridatec.chienyun.chienyun.rules;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.adapter.OrderPAdapter;
import com.pridatec.chienyun.chienyun.bean.OrderInfo;
import com.pridatec.mclibrary.utils.JsonPraise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rule: OrderPAdapter shows each order state's label and buttons, also on a recycled row. */
@RunWith(RobolectricTestRunner.class)
public class OrderPAdapterTest {

    /**
     * Listener calls in click order, each written as "name id ".
     */
    private final StringBuilder calls = new StringBuilder();

    @Test
    public void eachStateShowsItsLabelAndButtons() {
        String json = "{\"data\":[";
        // State 1 comes again after 5, so the reused row must go from showing only cancel back to
        // showing pay and cancel.
        String[] states = {"1", "2", "3", "4", "5", "1"};
        for (int i = 0; i < states.length; i++) {
            // Ids and numbers follow the index: i=2 gives id o2, state 3, number N2.
            json += (i == 0 ? "" : ",") + "{\"id\":\"o" + i + "\",\"sta\":\"" + states[i] + "\",\"dingdanbianhao\":\"N" + i + "\",\"goods\":[]}";
        }
        OrderPAdapter adapter = new OrderPAdapter(JsonPraise.jsonToObj(json + "]}", OrderInfo.class).getData(),
                Robolectric.buildActivity(Activity.class).setup().get(), new OrderPAdapter.OrderListener() {
            public void pay(String id) { calls.append("pay ").append(id).append(' '); }
            public void cancel(String id) { calls.append("cancel ").append(id).append(' '); }
            public void receipt(String id) { calls.append("receipt ").append(id).append(' '); }
        });
        // Expected per state: 1 待付款 with pay and cancel, 2 配送中 with receipt, 3 已签收 and 4 已取消 with
        // no buttons, 5 待配送 with cancel.
        String[] expected = {"待付款 pay cancel", "配送中 receipt", "已签收", "已取消", "待配送 cancel", "待付款 pay cancel"};
        View row = null;
        for (int i = 0; i < states.length; i++) {
            // Passing the previous row as the convert view makes the adapter rebind that same
            // view.
            row = adapter.getView(i, row, new FrameLayout(RuntimeEnvironment.getApplication()));
            String shown = ((TextView) row.findViewById(R.id.tv_order_state)).getText().toString();
            int[] buttons = {R.id.tv_order_pay, R.id.tv_order_cancel, R.id.tv_order_receipt};
            String[] names = {" pay", " cancel", " receipt"};
            for (int b = 0; b < 3; b++) {
                View button = row.findViewById(buttons[b]);
                if (button.getVisibility() == View.VISIBLE) {
                    shown += names[b];
                    // Clicks feed calls, and orders o2 and o3 add nothing because they show no
                    // buttons.
                    button.performClick();
                }
            }
            assertEquals(expected[i], shown);
            // Only state 4 expects the grey label; every other state expects red.
            assertEquals(Color.parseColor(states[i].equals("4") ? "#dddddd" : "#fe0000"),
                    ((TextView) row.findViewById(R.id.tv_order_state)).getCurrentTextColor());
            assertEquals("订单编号：N" + i, ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
            assertEquals(View.GONE, row.findViewById(R.id.tv_hint).getVisibility());
        }
        assertEquals("pay o0 cancel o0 receipt o1 cancel o4 pay o5 cancel o5 ", calls.toString());
        // row is still bound to position 5, so its details click must carry o5.
        row.findViewById(R.id.tv_order_details).performClick();
        assertEquals("o5", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));
    }
}
