/*
 * Opens a product from the home recommendations and checks every details field, the image count
 * and the cart badge. It then checks add-to-cart, the call button, the login redirect when the
 * token is empty, and the return to the cart tab. A second test shows that adding still works
 * after the details failed to load.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.CommodityDetailsActivity;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.app.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Product details. */
public class ProductDetailsTest extends ShopTest {

    @Test
    public void detailsFillAddCallAndReturnToCart() {
        String token = logIn();
        MainActivity main = open(MainActivity.class);
        // The third recommendation opens product 3. Its weight row is hidden, and it has three
        // images, so the counter reads 1/3.
        click(main, R.id.recom_view3);
        Activity details = openStarted();
        assertEquals("桶装水【送水上门】", text(details, R.id.tv_good_title));
        assertEquals("￥18.00", text(details, R.id.tv_good_price));
        assertEquals("月销86件", text(details, R.id.tv_good_xiao));
        assertEquals("快递：同城配送", text(details, R.id.tv_good_express));
        assertEquals("18.9L", text(details, R.id.tv_good_capacity));
        assertEquals("家庭办公", text(details, R.id.tv_good_scene));
        assertEquals("SP00003", text(details, R.id.tv_good_id));
        assertEquals(View.GONE, details.findViewById(R.id.tv_good_weight).getVisibility());
        assertEquals("1/3", text(details, R.id.tv_count));
        assertEquals(3, ((ListView) details.findViewById(R.id.lv_details_img)).getAdapter().getCount());
        // The cart badge is hidden while the cart is empty. One add shows 1 on the badge and 1 in
        // the server's cart count.
        assertEquals(View.GONE, details.findViewById(R.id.tv_shop_num).getVisibility());

        click(details, R.id.tv_good_add);
        assertEquals("1", text(details, R.id.tv_shop_num));
        assertEquals(1, post("/user/gouwuche_nums", "access_token", token).optInt("data"));

        // The call button starts a tel: intent with the shop number.
        click(details, R.id.tv_good_call);
        assertEquals("tel:400-800-1234", nextStarted().getDataString());

        // With an empty token, adding opens the login screen instead. The token is restored so
        // that the last step runs logged in.
        App.getInstance().setToken("");
        click(details, R.id.tv_good_add);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        App.getInstance().setToken(token);

        // The shop button finishes the details screen and selects the cart tab, which then lists
        // the added product.
        click(details, R.id.rl_shop);
        assertTrue(details.isFinishing());
        assertFalse(main.findViewById(R.id.tv_home_tab2).isEnabled());
        assertEquals("桶装水", text(main, R.id.tv_car_title));
    }

    @Test
    public void addWorksWhenDetailsFailedToLoad() throws Exception {
        String token = logIn();
        serverDown();
        Activity details = open(CommodityDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("id", "3"));
        assertEquals("网络错误", toast());
        serverUp();
        click(details, R.id.tv_good_add);
        assertEquals("加入购物车成功", toast());
        assertEquals(1, post("/user/gouwuche_nums", "access_token", token).optInt("data"));
    }
}
