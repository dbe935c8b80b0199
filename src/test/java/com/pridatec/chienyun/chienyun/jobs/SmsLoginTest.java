/*
 * Switches the login screen to code mode. It checks that a malformed phone is refused, then gets a
 * code, sees the countdown and logs in with that code. It then checks that closing the screen ends
 * the countdown timer.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.view.View;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SMS-code login. */
public class SmsLoginTest extends ShopTest {

    @Test
    public void sentCodeCountsDownAndLogsIn() {
        String phone = newAccount();
        LoginActivity login = open(LoginActivity.class);
        // The switch shows the get-code button, which is hidden in password mode.
        click(login, R.id.tv_login_change);
        TextView get = login.findViewById(R.id.tv_code_get);
        assertEquals(View.VISIBLE, get.getVisibility());
        type(login, R.id.et_phone, "1391234567");
        click(get);
        assertEquals("请输入正确的手机格式", toast());
        type(login, R.id.et_phone, phone);
        List<Thread> timers = timers();
        click(get);
        assertEquals("验证码已发送", toast());
        awaitText(get, "重新发送(");
        // The button cannot be clicked during the countdown, so a second code request cannot be
        // sent.
        assertFalse(get.isClickable());
        // In code mode the code is typed into the et_pwd field.
        type(login, R.id.et_pwd, server.codeFor(phone));
        click(login, R.id.tv_login);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertTrue(loggedIn());
        closeEndsTimer(login, timers);
    }
}
