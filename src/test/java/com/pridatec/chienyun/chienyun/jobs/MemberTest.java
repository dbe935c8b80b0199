/*
 * Checks the VIP screen for a logged-in non-member. It checks the status image and text, then the
 * level dialog's checks: pick a level first, then accept the agreement. After that, an Alipay
 * payment must fail with a toast, and a WeChat payment must log a sendReq from the WeChat SDK.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.user.MemBerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP membership. */
public class MemberTest extends ShopTest {

    @Test
    public void statusLevelsAgreementAndPay() {
        logIn();
        Activity vip = open(MemBerActivity.class);
        // The status image must be built from the vip2 resource for a non-member.
        assertEquals(R.mipmap.vip2, shadowOf(((ImageView) vip.findViewById(R.id.iv_member_sta)).getDrawable()).getCreatedFromResId());
        assertEquals("您还不是VIP会员，开通后可享会员专属价格与优惠", text(vip, R.id.tv_member_desc));
        click(vip, R.id.iv_member_sta);
        // The root view lets the level, agreement and confirm views be reached without looking the
        // dialog up again.
        View levels = dialog().findViewById(R.id.tv_level_ok).getRootView();
        click(levels.findViewById(R.id.tv_level_ok));
        assertEquals("请需要购买的会员等级", toast());
        ListView lv = (ListView) levels.findViewById(R.id.lv_member);
        // Row 1 is built from the adapter outside the list. Clicking its checkbox must still
        // select the level, as the selected label confirms.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("199.00", text(row, R.id.tv_member_price));
        click(row.findViewById(R.id.cb_name));
        assertEquals("黄金会员", text(levels, R.id.tv_select_item));
        click(levels.findViewById(R.id.tv_level_ok));
        assertEquals("请阅读购买协议", toast());
        click(levels.findViewById(R.id.tv_protocol));
        Intent web = nextStarted();
        assertEquals("购买协议", web.getStringExtra("title"));
        // With the agreement ticked, the confirm opens the payment dialog.
        click(levels.findViewById(R.id.cb_select));
        click(levels.findViewById(R.id.tv_level_ok));
        click(dialog().findViewById(R.id.tv_pay_alipay));
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        // Clearing the log means only entries from the second attempt are searched.
        ShadowLog.clear();
        click(vip, R.id.iv_member_sta);
        // No level is picked again, so this relies on the earlier choice and agreement being kept.
        click(levels.findViewById(R.id.tv_level_ok));
        click(dialog().findViewById(R.id.tv_pay_wechat));
        boolean sent = false;
        // Any entry under the SDK's tag that starts with sendReq counts as the request having been
        // sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            sent |= item.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }
}
