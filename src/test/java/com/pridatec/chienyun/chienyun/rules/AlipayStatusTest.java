/*
 * Runs Alipay.pay with the stub PayTask answering status 8000, and checks the sta value the app
 * broadcasts on the pay action. pay() clears sta, starts the payment, and waits until the receiver
 * registered on the screen stores the broadcast's extra.
 */
package com.pridatec.chienyun.chienyun.rules;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.sdk.app.PayTask;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.AboutUsActivity;
import com.pridatec.chienyun.chienyun.pay.Alipay;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Alipay.pay: the client's status 8000 (still being confirmed) sent as the pay broadcast's sta -3. */
public class AlipayStatusTest extends ShopTest {

    private Activity screen;
    private Integer sta;

    private int pay(String status) {
        PayTask.resultStatus = status;
        // Clearing sta first means waitFor only ends on this payment's broadcast.
        sta = null;
        Alipay.pay(screen, "out_trade_no=1");
        waitFor(() -> sta != null);
        assertNotNull(sta);
        return sta;
    }

    @Test
    public void pendingStatusToBroadcast() {
        screen = open(AboutUsActivity.class);
        screen.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -4 is stored when the extra is absent, so a broadcast without sta fails the -3
                // check instead of hanging.
                sta = intent.getIntExtra("sta", -4);
            }
        }, new IntentFilter("com.pridatec.chienyun.pay"));
        assertEquals(-3, pay("8000"));
    }
}
