/*
 * Checks that the cart and person tabs send a logged-out user to login, and show their fragments
 * once logged in. A broadcast with an "index" extra switches MainActivity to the person tab.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;
import android.widget.ListView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tabs and login gate. */
public class TabsTest extends ShopTest {

    @Test
    public void tabsAskForLoginThenShowTheirPages() {
        MainActivity main = open(MainActivity.class);
        // With no token, both the cart tab and the person tab start LoginActivity.
        click(main, R.id.tv_home_tab2);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.tv_home_tab3);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        post("/order/cart", "access_token", logIn(), "gid", "3");
        click(main, R.id.tv_home_tab2);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("shopcar").isVisible());
        assertEquals(1, ((ListView) main.findViewById(R.id.lv_shop_car)).getCount());
        // A broadcast with index 2 switches to the "about" fragment and hides "shopcar". The
        // person tab is then the selected tab, so its view is disabled.
        main.sendBroadcast(new Intent("com.pridatec.chienyun").putExtra("index", 2));
        Requests.await();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("about").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("shopcar").isVisible());
        assertEquals("全部订单", text(main, R.id.tv_fp_item01));
        assertFalse(main.findViewById(R.id.tv_home_tab3).isEnabled());
    }
}
