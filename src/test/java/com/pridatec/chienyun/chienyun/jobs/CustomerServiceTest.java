/*
 * With the server down, the call button in the service dialog only gives a "not set" toast. After
 * the server comes back and a pull reloads the home page, the dialog shows the server's phone
 * number and the call button starts a dial intent for it.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Customer service. */
public class CustomerServiceTest extends ShopTest {

    @Test
    public void dialogShowsServerPhoneAndCallDialsIt() throws Exception {
        serverDown();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.iv_custom_call);
        click(dialog().findViewById(R.id.tv_custom_call));
        assertEquals("商家暂未设置设置客服账号", toast());
        serverUp();
        // A pull of 300 is far enough to reload the page; HomePageTest shows that 60 is not.
        pull(main.findViewById(R.id.swipeToLoadLayout), 300);
        click(main, R.id.iv_custom_call);
        assertEquals("咨询电话：400-800-1234", text(dialog().getWindow().getDecorView(), R.id.tv_custom_phone));
        click(dialog().findViewById(R.id.tv_custom_call));
        Intent dial = nextStarted();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
