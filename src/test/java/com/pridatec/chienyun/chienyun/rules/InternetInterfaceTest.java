/*
 * Checks that a request to a server that is down is answered once through the callback, with ok
 * false and the caller's request id 8 passed back.
 */
package com.pridatec.chienyun.chienyun.rules;

import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Rule: InternetInterface reports a down server as a failure. */
public class InternetInterfaceTest extends ShopTest {

    @Test
    public void downServerFails() throws Exception {
        List<String> replies = new ArrayList<>();
        serverDown();
        InternetInterface.request("http://www.shop.example/goods/kefu_tel", null, 8, (ok, result, id) -> replies.add(ok + " " + id));
        // Waits for the pending request so the reply list is complete before the check.
        Requests.await();
        assertEquals("[false 8]", replies.toString());
    }
}
