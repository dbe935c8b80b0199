/*
 * Logs a new account in by setting the token and the saved login directly, then opens settings and
 * the change-password screen. A table of inputs drives every validation toast in turn and ends
 * with a valid change. After that, both screens must be finishing, and the login screen must start
 * with the phone filled in, an empty password and hasPwd false. Logging in with the new password
 * must reach the main screen.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.user.ChangePwdActivity;
import com.pridatec.chienyun.chienyun.activity.user.SettingActivity;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.utils.LoginInfo;
import com.pridatec.chienyun.chienyun.utils.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change password. */
public class ChangePasswordTest extends ShopTest {

    @Test
    public void newPasswordClosesScreensAndAsksToLogIn() {
        String phone = newAccount();
        // The token comes straight from the login endpoint, so settings open as a logged-in user
        // without going through the login screen.
        App.getInstance().setToken(post("/tourist/login", "phone", phone, "password", "123456", "type", "1").optString("access_token"));
        SharedPreferencesUtils.saveUserLogin(new LoginInfo(phone, "123456"), App.getInstance());
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.tv_as_change_pwd);
        ChangePwdActivity change = (ChangePwdActivity) openStarted();
        // Each row holds the old password, the new password, the confirmation and the expected
        // toast. Order matters: the wrong-old-password row (12345) must run before the last row
        // changes the password, and "abc" fails the length check because it is under 6 characters.
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"123456", "", "", "请输入新密码"},
                {"123456", "abcdef", "abcdeg", "两次密码输入不一致"}, {"123456", "abc", "abc", "密码长度不能小于6位"},
                {"12345", "abcdef", "abcdef", "旧密码错误"}, {"123456", "abcdef", "abcdef", "密码修改成功"}};
        for (String[] step : steps) {
            type(change, R.id.et_acp_old_password, step[0]);
            type(change, R.id.et_acp_new_password, step[1]);
            type(change, R.id.et_acp_ensure, step[2]);
            click(change, R.id.btn_acp_save);
            assertEquals(step[3], toast());
        }
        assertTrue(setting.isFinishing() && change.isFinishing());
        Intent started = nextStarted();
        LoginActivity login = open(LoginActivity.class, started);
        assertFalse(login.isFinishing());
        assertEquals(phone, text(login, R.id.et_phone));
        assertEquals("", text(login, R.id.et_pwd));
        // The default is true, so this only passes when the extra is present and set to false.
        assertFalse(started.getBooleanExtra("hasPwd", true));
        type(login, R.id.et_pwd, "abcdef");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
