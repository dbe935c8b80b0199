/*
 * Runs the shared register screen in its "forget" mode. It checks the hidden invite row and the
 * submit label, and shows that a wrong code is refused. A right code then sets the new password:
 * the login API rejects the old one with sta 0 and accepts the new one with sta 1.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;
import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reset password. */
public class ResetPasswordTest extends ShopTest {

    @Test
    public void newPasswordReplacesTheOld() {
        String phone = newAccount();
        RegisterActivity reset = open(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).setAction("forget"));
        assertEquals(View.GONE, reset.findViewById(R.id.ll_invite).getVisibility());
        assertEquals("提交", text(reset, R.id.tv_reg));
        type(reset, R.id.et_phone, phone);
        click(reset, R.id.tv_code);
        // Appending "0" makes the code differ from the one the server sent, so the server answers
        // with the code error.
        type(reset, R.id.et_code, server.codeFor(phone) + "0");
        type(reset, R.id.et_pwd, "654321");
        type(reset, R.id.et_confirm_pwd, "654321");
        click(reset, R.id.tv_reg);
        assertEquals("验证码错误", toast());
        type(reset, R.id.et_code, server.codeFor(phone));
        click(reset, R.id.tv_reg);
        assertEquals("密码已重置", toast());
        assertTrue(reset.isFinishing());
        assertEquals(0, post("/tourist/login", "phone", phone, "password", "123456", "type", "1").optInt("sta"));
        assertEquals(1, post("/tourist/login", "phone", phone, "password", "654321", "type", "1").optInt("sta"));
    }
}
