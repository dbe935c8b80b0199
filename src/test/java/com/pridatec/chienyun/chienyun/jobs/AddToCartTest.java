package com.pridatec.chienyun.chienyun.jobs;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 7: add to cart from home. */
public class AddToCartTest extends ShopTest {

    @Test
    public void cartIconsFillServerCartAndBadge() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.iv_recommed_add1);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        String token = logIn();
        click(main, R.id.iv_recommed_add2);
        assertEquals("加入购物车成功", toast());
        assertEquals("1", text(main, R.id.tv_shop_num));
        click(gridRow(main, 1).findViewById(R.id.iv_car));
        assertEquals("2", text(main, R.id.tv_shop_num));
        JSONArray cart = post("/order/cart_list", "access_token", token).optJSONArray("data");
        assertEquals("纯净水", cart.optJSONObject(0).optString("title"));
        assertEquals("山泉水", cart.optJSONObject(1).optString("title"));
    }
}
