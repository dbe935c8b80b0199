/*
 * Fills the cart through the API and then drives the cart tab. It checks selection, quantity
 * changes, select-all, settlement extras and delete, comparing totals and the badge on screen with
 * the cart on the server.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;
import android.widget.ListView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Shopping cart. */
public class ShoppingCartTest extends ShopTest {

    /**
     * Set by the test before clickRow is used.
     */
    private MainActivity main;

    /**
     * Taps the view with the given id inside one visible row of the cart list.
     */
    private void clickRow(int row, int id) {
        click(((ListView) main.findViewById(R.id.lv_shop_car)).getChildAt(row).findViewById(id));
    }

    /**
     * Summarises the server cart as gid x num pairs joined by spaces, for example "1x3 3x1". An
     * empty cart gives "".
     */
    private String cart(String token) {
        StringBuilder s = new StringBuilder();
        org.json.JSONArray rows = post("/order/cart_list", "access_token", token).optJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            s.append(rows.optJSONObject(i).optString("gid")).append('x').append(rows.optJSONObject(i).optInt("num")).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void selectChangeDeleteAndSettle() {
        String token = logIn();
        // Two adds of goods 1 and one add of goods 3 give the cart 1x2 3x1.
        post("/order/cart", "access_token", token, "gid", "1");
        post("/order/cart", "access_token", token, "gid", "1");
        post("/order/cart", "access_token", token, "gid", "3");
        main = open(MainActivity.class);
        click(main, R.id.tv_home_tab2);
        assertEquals("山泉水", text(((ListView) main.findViewById(R.id.lv_shop_car)).getChildAt(0), R.id.tv_car_title));

        click(main, R.id.tv_shop_settlement);
        assertEquals("您未选中任何商品", toast());

        clickRow(0, R.id.cb_car_select);
        // Row 0 is goods 1 at quantity 2, and its total of 5.00 puts goods 1 at 2.50 each. Adding
        // one raises it to 3, so the total is 7.50 and the badge is 3 + 1 = 4.
        assertEquals("合计：￥5.00", text(main, R.id.tv_price_total));
        assertEquals("去结算(1)", text(main, R.id.tv_shop_settlement));

        clickRow(0, R.id.tv_car_add);
        assertEquals("合计：￥7.50", text(main, R.id.tv_price_total));
        assertEquals("1x3 3x1", cart(token));
        assertEquals("4", text(main, R.id.tv_shop_num));
        clickRow(0, R.id.tv_car_minus);
        assertEquals("1x2 3x1", cart(token));

        click(main, R.id.cb_all);
        // Select-all with 1x2 3x1 gives 2 × 2.50 + 18.00 = 23.00. Settlement passes the gids and
        // quantities as comma-joined extras in row order.
        assertEquals("合计：￥23.00", text(main, R.id.tv_price_total));
        assertEquals("去结算(2)", text(main, R.id.tv_shop_settlement));
        click(main, R.id.tv_shop_settlement);
        Intent confirm = nextStarted();
        assertEquals("1,3", confirm.getStringExtra("goods"));
        assertEquals("2,1", confirm.getStringExtra("nums"));

        // Deleting row 1, goods 3, leaves 1x2 with one list row, a total of 5.00 and a badge of 2.
        clickRow(1, R.id.tv_car_delete);
        assertEquals("1x2", cart(token));
        assertEquals(1, ((ListView) main.findViewById(R.id.lv_shop_car)).getAdapter().getCount());
        assertEquals("合计：￥5.00", text(main, R.id.tv_price_total));
        assertEquals("2", text(main, R.id.tv_shop_num));
    }
}
