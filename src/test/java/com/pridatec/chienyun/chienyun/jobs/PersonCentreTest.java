/*
 * Checks the person centre tab of MainActivity for a logged-in user. It checks the phone shown as
 * the name, the label and target screen of each entry, the index extra each order tab sends, and
 * the title and page of the message centre.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.WebActivity;
import com.pridatec.chienyun.chienyun.activity.user.AddressManageActivity;
import com.pridatec.chienyun.chienyun.activity.user.CouponActivity;
import com.pridatec.chienyun.chienyun.activity.user.InvitationActivity;
import com.pridatec.chienyun.chienyun.activity.user.MemBerActivity;
import com.pridatec.chienyun.chienyun.activity.user.OrderListActivity;
import com.pridatec.chienyun.chienyun.activity.user.SettingActivity;
import com.pridatec.chienyun.chienyun.utils.LoginInfo;
import com.pridatec.chienyun.chienyun.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Person centre. */
public class PersonCentreTest extends ShopTest {

    @Test
    public void labelsPhoneAndEntries() {
        logIn();
        // Saves a login record so that the name row shows its phone number.
        SharedPreferencesUtils.saveUserLogin(new LoginInfo("13912340000", "123456"), RuntimeEnvironment.getApplication());
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_home_tab3);
        assertEquals("13912340000", text(main, R.id.tv_fp_name));
        // item07 is listed before item06 here, and labels and screens follow this same order index
        // by index. Reordering one array without the other would break the match.
        int[] items = {R.id.tv_fp_item01, R.id.tv_fp_item02, R.id.tv_fp_item03, R.id.tv_fp_item04,
                R.id.tv_fp_item05, R.id.tv_fp_item07, R.id.tv_fp_item06};
        String labels = "";
        for (int id : items) {
            labels += text(main, id) + " ";
        }
        assertEquals("全部订单 地址管理 我的优惠券 VIP会员 消息中心 邀请好友 设置 ", labels);
        Class<?>[] screens = {OrderListActivity.class, AddressManageActivity.class, CouponActivity.class,
                MemBerActivity.class, WebActivity.class, InvitationActivity.class, SettingActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(main, items[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Each order tab starts a screen with an "index" extra. The four tabs give 1, 2, 3 and 5,
        // which join into "1235"; -1 would mean the extra was missing.
        int[] tabs = {R.id.tv_fp_tab01, R.id.tv_fp_tab02, R.id.tv_fp_tab03, R.id.tv_fp_tab04};
        String states = "";
        for (int id : tabs) {
            click(main, id);
            states += nextStarted().getIntExtra("index", -1);
        }
        assertEquals("1235", states);
        // The message centre entry opens a web screen with its title and page URL passed as
        // extras.
        click(main, R.id.tv_fp_item05);
        Intent web = nextStarted();
        assertEquals("消息中心 http://www.shop.example/index/message", web.getStringExtra("title") + " " + web.getStringExtra("url"));
    }
}
