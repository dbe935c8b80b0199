package com.pridatec.chienyun.chienyun.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The Alipay authorisation reply: resultStatus, and from result (key=value&key=value…) the
 * result_code and user_id.
 */
public class AuthResult {
    private final String resultStatus;
    private final Map<String, String> values = new HashMap<>();

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        for (String pair : rawResult.get("result").split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                // Strips one quote or bracket on each side, e.g. "200" or {200}.
                values.put(keyValue[0], removeBrackets ? keyValue[1].replaceAll("^[\"{\\[]|[\"}\\]]$", "") : keyValue[1]);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return values.get("result_code");
    }

    public String getUserId() {
        return values.get("user_id");
    }
}
