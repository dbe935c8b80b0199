/*
 * Checks the settings screen before and after the server reports a newer version. It checks the
 * version row and its dialog, the change-password and about entries, and logout. Logout clears the
 * token and the saved login, finishes both screens and opens login.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings. */
public class SettingsTest extends ShopTest {

    @Test
    public void updatePromptPagesAndLogout() {
        logIn();
        SharedPreferencesUtils.saveUserLogin(new LoginInfo("13912340000", "123456"), RuntimeEnvironment.getApplication());
        Activity plain = open(SettingActivity.class);
        // At the server's default version, tapping the version row shows no dialog.
        click(plain, R.id.tv_as_version);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Version code 2 makes MainActivity show an update dialog when it starts, which is
        // dismissed here. The settings screen then labels the version row as outdated.
        server.setVersionCode(2);
        MainActivity main = open(MainActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(main, R.id.tv_home_tab3);
        click(main, R.id.tv_fp_item06);
        Activity settings = openStarted();
        assertEquals("检测到新版本", text(settings, R.id.tv_as_version));
        // Resetting the shadow dialogs makes the next getLatestAlertDialog return the dialog from
        // this tap, not the one from startup.
        ShadowAlertDialog.reset();
        click(settings, R.id.tv_as_version);
        assertEquals("监测到新版本，请升级应用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(settings, R.id.tv_as_change_pwd);
        assertEquals(ChangePwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings, R.id.tv_as_about_us);
        Intent about = nextStarted();
        assertEquals("关于我们 http://www.shop-backend.example/index/abouts1", about.getStringExtra("title") + " " + about.getStringExtra("url"));
        click(settings, R.id.btn_as_logout);
        assertNull(App.getInstance().getToken());
        assertNull(SharedPreferencesUtils.getUserLogin(settings));
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
