/*
 * Drives the Alipay login button twice for one fresh account. The first tap must refuse with a
 * "bind your phone first" toast and start the binding screen with the Alipay id. The test then
 * binds that id to the phone through the server's endpoints, and the second tap must log in and
 * start the main screen.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.BindingActivity;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Alipay login. */
public class AlipayLoginTest extends ShopTest {

    @Test
    public void unboundAccountBindsBoundOneLogsIn() {
        String phone = newAccount(), userId = "2088" + phone;
        // The id is set before the login screen opens, and the binding intent must carry this same
        // value back.
        System.setProperty("alipay.userid", userId);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_alipay);
        waitFor(() -> "请先绑定手机号".equals(toast()));
        Intent bind = nextStarted();
        assertEquals(BindingActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("zhifubao", bind.getStringExtra("type"));
        assertEquals(userId, bind.getStringExtra("id"));
        assertTrue(bind.getStringExtra("url").endsWith("/tourist/zhifubao_login_bang"));
        // A code is requested first, and the bind call uses the code the server object holds for
        // this phone. The second tap succeeds only because of this binding.
        post("/tourist/send_mobile_code", "phone", phone, "type", "3", "sta", "1");
        post("/tourist/zhifubao_login_bang", "zhifubao", userId, "phone", phone, "checkcode", server.codeFor(phone), "type", "1");
        click(login, R.id.tv_alipay);
        waitFor(() -> "登录成功".equals(toast()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(loggedIn());
    }
}
