/*
 * Walks an order from the confirm screen through each pay route. Alipay's outcome is set through
 * PayTask.resultStatus before each submit. WeChat pay is answered by calling
 * WXPayEntryActivity.onResp directly. After each attempt the test checks the toast, whether the
 * confirm screen finished, and which screen was started.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.OrderConfirmActivity;
import com.pridatec.chienyun.chienyun.activity.user.OrderListActivity;
import com.pridatec.chienyun.chienyun.activity.user.PaySuccessActivity;
import com.pridatec.chienyun.chienyun.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay an order. */
public class PayOrderTest extends ShopTest {

    /**
     * Holds the confirm screen that submitAndPay opened last, so the waitFor lambdas and the later
     * asserts watch the current one.
     */
    private OrderConfirmActivity confirm;

    /**
     * Opens the confirm screen for goods 1 at quantity 2 and picks a delivery time. It then
     * submits and taps the pay button whose id is given, on the dialog the submit brings up.
     */
    private void submitAndPay(int way) {
        confirm = open(OrderConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("goods", "1").putExtra("nums", "2"));
        pickTime(confirm);
        click(confirm, R.id.tv_order_submit);
        click(dialog().findViewById(way));
    }

    @Test
    public void alipayUnpaidThenPaidAndWechatRequestAndAnswer() {
        String token = logIn();
        post("/user/add_address", "access_token", token, "shouhuoren", "张三", "phone", "13912345678",
                "sheng", "330000", "shi", "330100", "qu", "330106", "address", "文三路1号", "moren", "2");
        click(open(MainActivity.class), R.id.tv_home_tab2);

        // Result status 9000 gives the success toast and starts PaySuccessActivity with the newest
        // order id. Status 6001 below gives the failure toast and starts the order list instead.
        PayTask.resultStatus = "9000";
        submitAndPay(R.id.tv_pay_alipay);
        waitFor(() -> confirm.isFinishing());
        assertEquals("支付成功", toast());
        Intent paid = nextStarted();
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(lastOrder(token), paid.getStringExtra("id"));

        PayTask.resultStatus = "6001";
        submitAndPay(R.id.tv_pay_alipay);
        waitFor(() -> confirm.isFinishing());
        assertEquals("支付失败", toast());
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With WeChat the screen stays open, and only a sendReq log entry from the SDK shows the
        // request went out. An answer with errCode -2 then brings the cancel toast and closes the
        // confirm screen.
        submitAndPay(R.id.tv_pay_wechat);
        assertFalse(confirm.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        PayResp answer = new PayResp();
        answer.errCode = -2;
        open(WXPayEntryActivity.class).onResp(answer);
        Requests.await();
        assertEquals("用户取消支付", toast());
        assertTrue(confirm.isFinishing());
    }
}
