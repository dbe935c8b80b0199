// Plain stand-in of the Alipay client PayTask (billing and sign-in are not rebuilt): pay never
// takes money and answers unpaid; payV2 signs in the Alipay account named by the system property
// alipay.userid, or, with that unset, a new one named by target_id in the auth info.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Status pay() answers: 6001 (cancelled). No main code changes it; only a test may. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};result={};memo={" + ("6001".equals(resultStatus) ? "用户取消" : "") + "}";
    }

    public Map<String, String> payV2(String authInfo, boolean showLoading) {
        String userId = null;
        for (String pair : authInfo.split("&")) {
            if (pair.startsWith("target_id=")) {
                userId = pair.substring("target_id=".length()).replace("\"", "");
            }
        }
        Map<String, String> reply = new HashMap<String, String>();
        if (TextUtils.isEmpty(userId)) {
            reply.put("resultStatus", "4000");
            reply.put("result", "");
        } else {
            reply.put("resultStatus", "9000");
            reply.put("result", "success=true&result_code=200&user_id=" + System.getProperty("alipay.userid", userId)
                    + "&auth_code=" + Integer.toHexString(userId.hashCode()));
        }
        reply.put("memo", "");
        return reply;
    }
}
