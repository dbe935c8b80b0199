package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.BindingActivity;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;

import org.junit.Test;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11: Alipay login. */
public class AlipayLoginTest extends ShopTest {

    @Test
    public void newAlipayUserIsSentToBinding() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(login, R.id.tv_alipay);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) thread.join(10000);
        }
        Requests.await();
        assertEquals("请先绑定手机号", toast());
        Intent bind = nextStarted();
        assertEquals(BindingActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("zhifubao", bind.getStringExtra("type"));
        assertTrue(bind.getStringExtra("id").matches("[0-9a-f]{32}"));
        assertTrue(bind.getStringExtra("url").endsWith("/tourist/zhifubao_login_bang"));
    }
}
