/*
 * Runs the Alipay SDK's payment and authorization calls on new background threads and reports the
 * outcome. pay turns the result status into an int sta extra on a broadcast that only holders of
 * the pay permission receive: 9000 gives 0, 8000 gives -3, anything else -1. auth calls the
 * callback with the user id when the status is 9000 and the result code is 200, and calls the
 * failure callback otherwise.
 */
package com.pridatec.chienyun.chienyun.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pridatec.chienyun.chienyun.bean.AuthResult;
import com.pridatec.chienyun.chienyun.callback.AuthCallBack;

import java.util.Map;

/**
 * 描述:阿里支付工具类
 */

public class Alipay {

    public static void pay(final Activity context, final String request) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Each call runs on a fresh thread, so preparing the Looper here never hits a
                // thread that already has one.
                Looper.prepare();
                PayTask alipay = new PayTask(context);
                // Blocks this worker thread until the SDK returns a result string, which PayResult
                // then parses.
                String result = alipay.pay(request, true);
                PayResult payResult = new PayResult(result);

                String resultStatus = payResult.getResultStatus();
                Intent intent = new Intent("com.pridatec.chienyun.pay");
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    //支付成功
                    intent.putExtra("sta", 0);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (resultStatus.equals("8000")) {
                        //支付结果确认中
                        intent.putExtra("sta", -3);
                    } else {
                        // Any other status, including an empty one, is reported as -1.
                        intent.putExtra("sta", -1);
                    }
                }

                //发指令
                context.sendBroadcast(intent, "com.pridatec.chienyun.chienyun.permission.PAY");

            }

        };

        // 必须异步调用
        new Thread(payRunnable).start();
    }


    public static void auth(final Activity act, final String info, final AuthCallBack callback) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(info, true);

                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();


                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // Both callbacks run on the worker thread, so a callback that touches views
                    // has to post back to the main thread.
                    callback.AuthSuccess(authResult.getUserId());
                } else {
                    // 其他状态值则为授权失败
                    callback.AuthFailed();
                }

            }

        };

        // 必须异步调用授权接口
        new Thread(authRunnable).start();
    }
}
