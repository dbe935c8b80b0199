/*
 * Checks the login screen's password path in order: a missing password, then a wrong one, then the
 * right one. It also checks that the right credentials are kept on the device after login.
 */
package com.pridatec.chienyun.chienyun.jobs;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.utils.LoginInfo;
import com.pridatec.chienyun.chienyun.utils.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Password login. */
public class PasswordLoginTest extends ShopTest {

    @Test
    public void rightPasswordLogsInAndIsKept() {
        String phone = newAccount();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_login);
        // An empty password is rejected before any server check. A wrong password leaves the app
        // logged out.
        assertEquals("请输入密码", toast());
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.tv_login);
        assertEquals("手机号或密码错误", toast());
        assertFalse(loggedIn());
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertTrue(loggedIn());
        // The successful login shows that newAccount uses the password 123456. That phone and
        // password pair is read back from shared preferences.
        LoginInfo kept = SharedPreferencesUtils.getUserLogin(login);
        assertEquals(phone + "/123456", kept.getPhone() + "/" + kept.getPwd());
    }
}
