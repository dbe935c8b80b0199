/*
 * Runs the register form through each validation message, then gets a real code and registers. It
 * then proves through the login API that the new account accepts its password.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register. */
public class RegisterTest extends ShopTest {

    @Test
    public void eachMistakeIsNamedThenTheAccountLogsIn() {
        RegisterActivity reg = open(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).setAction("register"));
        // The "register" action shows the invite row; the "forget" action used for password reset
        // hides it.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_invite).getVisibility());
        String phone = newPhone();
        // Each step fills phone, code, password and confirm, and expects the toast in the last
        // slot. A ten-digit phone, a mismatched confirm and a five-character password each get
        // their own message, and the checks come in this order.
        String[][] steps = {{"", "", "", "", "请输入手机号"}, {"1391234567", "", "", "", "请输入正确的手机号"},
                {phone, "", "", "", "请输入验证码"}, {phone, "1", "", "", "请输入密码"},
                {phone, "1", "123456", "123465", "两次密码输入不一致"}, {phone, "1", "12345", "12345", "请输入正确的密码格式"}};
        for (String[] step : steps) {
            type(reg, R.id.et_phone, step[0]);
            type(reg, R.id.et_code, step[1]);
            type(reg, R.id.et_pwd, step[2]);
            type(reg, R.id.et_confirm_pwd, step[3]);
            click(reg, R.id.tv_reg);
            assertEquals(step[4], toast());
        }
        // The thread list is captured before the code countdown starts, and it is passed to
        // closeEndsTimer once the screen has finished.
        List<Thread> timers = timers();
        click(reg, R.id.tv_code);
        assertEquals("验证码已发送", toast());
        // The code button switches to the resend countdown text after the code is sent.
        awaitText((TextView) reg.findViewById(R.id.tv_code), "重新发送(");
        type(reg, R.id.et_code, server.codeFor(phone));
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_confirm_pwd, "abc123");
        click(reg, R.id.tv_reg);
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        closeEndsTimer(reg, timers);
        // A login with the new phone and password returns sta 1.
        assertEquals(1, post("/tourist/login", "phone", phone, "password", "abc123", "type", "1").optInt("sta"));
    }
}
