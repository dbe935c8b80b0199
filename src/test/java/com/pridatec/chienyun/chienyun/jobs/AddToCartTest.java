/*
 * Follows a logged-out user who taps add on the home screen, logs in, and then adds two goods. It
 * checks the cart badge after each step and the cart the server holds at the end.
 */
package com.pridatec.chienyun.chienyun.jobs;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.app.App;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Add to cart from home. */
public class AddToCartTest extends ShopTest {

    @Test
    public void cartIconsFillServerCartAndBadge() {
        String phone = newAccount();
        // Puts one item (gid 3) in the account's cart using a token of its own, so the app itself
        // stays logged out.
        post("/order/cart", "access_token", post("/tourist/login", "phone", phone, "password", "123456", "type", "1")
                .optString("access_token"), "gid", "3");
        click(open(MainActivity.class), R.id.iv_recommed_add1);
        LoginActivity login = (LoginActivity) openStarted();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        MainActivity main = (MainActivity) openStarted();
        assertEquals("山泉水", text(main, R.id.tv_recommend_name1));
        // The badge counts only the preloaded item, so the tap made before login added nothing.
        assertEquals("1", text(main, R.id.tv_shop_num));
        click(main, R.id.iv_recommed_add2);
        assertEquals("加入购物车成功", toast());
        assertEquals("2", text(main, R.id.tv_shop_num));
        // Row 1 of the home grid is scrolled into view first, so that its view holder exists.
        click(gridRow(main, 1).findViewById(R.id.iv_car));
        assertEquals("3", text(main, R.id.tv_shop_num));
        JSONArray cart = post("/order/cart_list", "access_token", App.getInstance().getToken()).optJSONArray("data");
        assertEquals("纯净水", cart.optJSONObject(1).optString("title"));
        assertEquals("山泉水", cart.optJSONObject(2).optString("title"));
    }
}
