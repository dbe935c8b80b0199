/*
 * Checks WeChat login through the umeng system properties. With no properties set, the tap shows
 * the failure toast. A union id bound to a phone through the API logs in and opens MainActivity.
 * An unbound union id leaves the user logged out and opens the bind screen with its extras.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.BindingActivity;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.app.App;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WeChat login. */
public class WeChatLoginTest extends ShopTest {

    @Test
    public void boundAccountLogsInUnboundOneBinds() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_qq);
        assertEquals("微信登录失败,请重试", toast());
        String phone = newAccount(), unionId = "wx" + phone;
        // Sends a code to the phone and binds the union id to that phone through the API, so the
        // next tap finds a bound account.
        post("/tourist/send_mobile_code", "phone", phone, "type", "3", "sta", "1");
        post("/tourist/weixin_login_bang", "weixin", unionId, "phone", phone, "checkcode", server.codeFor(phone), "type", "1");
        System.setProperty("umeng.unionid", unionId);
        System.setProperty("umeng.name", "小明");
        click(login, R.id.tv_qq);
        assertEquals("登录成功", toast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(loggedIn());
        // Clearing the token lets loggedIn show that the unbound login below does not log the user
        // in.
        App.getInstance().setToken(null);
        System.setProperty("umeng.unionid", "wx-new" + phone);
        click(login, R.id.tv_qq);
        assertEquals("请先绑定手机号", toast());
        assertFalse(loggedIn());
        Intent bind = nextStarted();
        assertEquals(BindingActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen gets type weixin, the new union id and the bind endpoint URL as extras.
        assertEquals("weixin/wx-new" + phone, bind.getStringExtra("type") + "/" + bind.getStringExtra("id"));
        assertTrue(bind.getStringExtra("url").endsWith("/tourist/weixin_login_bang"));
    }
}
