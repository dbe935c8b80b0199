/*
 * Opens the binding screen for a WeChat-type id and walks through a wrong phone, the code
 * countdown and a successful bind. It then checks through the server's WeChat login endpoint that
 * the id stays bound.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;
import android.os.Looper;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.BindingActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind an account to a phone. */
public class BindingTest extends ShopTest {

    @Test
    public void codeCountsDownAndBindingLogsIn() {
        String phone = newPhone(), id = "wx" + phone;
        BindingActivity binding = open(BindingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindingActivity.class)
                .putExtra("type", "weixin").putExtra("id", id).putExtra("url", "https://www.server.example/tourist/weixin_login_bang"));
        // Changing the first digit to 2 makes the number fail the phone check, so no code is sent
        // and only the error toast shows.
        type(binding, R.id.et_phone, "2" + phone.substring(1));
        click(binding, R.id.tv_code);
        assertEquals("手机号输入错误", toast());
        type(binding, R.id.et_phone, phone);
        click(binding, R.id.tv_code);
        assertEquals("验证码已发送", toast());
        assertEquals("60s", text(binding, R.id.tv_code));
        // The main looper's clock is moved by hand. After 25 of the 60 seconds the label reads
        // 35s, and after 35 more it has run out and shows the retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("35s", text(binding, R.id.tv_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals("重新获取", text(binding, R.id.tv_code));
        type(binding, R.id.et_code, server.codeFor(phone));
        click(binding, R.id.tv_binding);
        assertEquals("绑定成功", toast());
        // The result code is compared as a raw number. The activity must also be finishing and
        // must have started the main screen.
        assertEquals(1002, shadowOf(binding).getResultCode());
        assertTrue(binding.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(loggedIn());
        // An sta of 1 from the WeChat login call for the same id confirms the bind reached the
        // server.
        assertEquals(1, post("/tourist/weixin_login", "weixin", id, "type", "1").optInt("sta"));
    }
}
