package com.pridatec.chienyun.chienyun.pay;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Alipay client's reply: resultStatus={…};result={…};memo={…}
 */
public class PayResult {
    // A value ends at the "}" before the next "key={" or the end, so it may hold braces itself.
    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);
    private final Map<String, String> values = new HashMap<>();

    public PayResult(String rawResult) {
        Matcher matcher = ITEM.matcher(rawResult);
        while (matcher.find()) {
            values.put(matcher.group(1), matcher.group(2));
        }
    }

    public String getResultStatus() {
        return values.get("resultStatus");
    }

    public String getResult() {
        return values.get("result");
    }

    public String getMemo() {
        return values.get("memo");
    }
}
