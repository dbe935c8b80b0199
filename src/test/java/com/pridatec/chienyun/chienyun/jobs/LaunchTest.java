package com.pridatec.chienyun.chienyun.jobs;

import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.app.App;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 1: launch. */
public class LaunchTest extends ShopTest {

    @Test
    public void homeShowsAndCartBadgeCountsServerCart() {
        String token = logIn();
        post("/order/cart", "access_token", token, "gid", "1");
        post("/order/cart", "access_token", token, "gid", "2");
        MainActivity main = open(MainActivity.class);
        assertEquals("山泉水", text(main, R.id.tv_recommend_name1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_shop_num).getVisibility());
        assertEquals("2", text(main, R.id.tv_shop_num));
    }
}
