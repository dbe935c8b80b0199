/*
 * Receives WeChat's reply through handleIntent in onCreate or onNewIntent. onResp then broadcasts
 * the result code of a payment reply and finishes the activity.
 */
package com.pridatec.chienyun.chienyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信以此页面返回支付结果，结果以广播通知正在支付的页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Dispatches the reply to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so it returns the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment replies are broadcast, and only to receivers that hold the given
        // permission; every reply, of any type, still closes the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //0 成功，-1 错误，-2 用户取消
            sendBroadcast(new Intent("com.pridatec.chienyun.pay").putExtra("sta", resp.errCode), "com.pridatec.chienyun.chienyun.permission.PAY");
        }
        // Called in every case so this page, which shows nothing, does not stay on screen.
        finish();
    }
}
