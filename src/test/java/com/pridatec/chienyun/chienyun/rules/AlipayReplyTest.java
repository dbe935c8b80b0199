/*
 * Checks how PayResult splits the pay client's "key={value};..." reply and how AuthResult reads
 * the sign-in reply map. For pay replies, a value keeps its inner braces, quotes and semicolons,
 * key order does not matter, an empty pair gives "" and an absent key gives null. For sign-in
 * replies, the flag set to true strips quotes and braces from the fields inside result, and fields
 * that are absent or have no value give null.
 */
package com.pridatec.chienyun.chienyun.rules;

import com.pridatec.chienyun.chienyun.bean.AuthResult;
import com.pridatec.chienyun.chienyun.pay.PayResult;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** PayResult and AuthResult: the Alipay client's reply forms. */
public class AlipayReplyTest {

    @Test
    public void payReplyKeepsBracesQuotesAndOrder() {
        // The result value holds nested braces, yet the assertion expects only the outer pair
        // removed, so the JSON comes back whole.
        PayResult paid = new PayResult("resultStatus={9000};result={{\"response\":{\"code\":\"10000\"},\"sign\":\"a==\"}};memo={}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("{\"response\":{\"code\":\"10000\"},\"sign\":\"a==\"}", paid.getResult());
        assertEquals("", paid.getMemo());
        // This reply puts memo before result, and its memo contains a ';' that must not end the
        // field.
        PayResult old = new PayResult("resultStatus={8000};memo={处理中;请稍候};result={partner=\"2088\"&success=\"true\"}");
        assertEquals("8000/处理中;请稍候/partner=\"2088\"&success=\"true\"", old.getResultStatus() + "/" + old.getMemo() + "/" + old.getResult());
        PayResult partial = new PayResult("resultStatus={6001};result={}");
        assertEquals("6001", partial.getResultStatus());
        // memo is absent here, so it gives null, unlike the empty memo={} above, which gives "".
        assertNull(partial.getMemo());
        assertNull(new PayResult("").getResultStatus());
    }

    @Test
    public void authReplyStripsQuotesAndBracketsAndMissesKeys() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "success=\"true\"&result_code={200}&user_id=\"2088102\"");
        AuthResult stripped = new AuthResult(raw, true);
        assertEquals("9000/200/2088102", stripped.getResultStatus() + "/" + stripped.getResultCode() + "/" + stripped.getUserId());
        // With the flag false, the quotes around the user id are kept.
        assertEquals("\"2088102\"", new AuthResult(raw, false).getUserId());
        raw.put("resultStatus", "4000");
        raw.put("result", "success=false&result_code");
        AuthResult refused = new AuthResult(raw, true);
        assertEquals("4000", refused.getResultStatus());
        assertNull(refused.getResultCode());
        assertNull(refused.getUserId());
    }
}
