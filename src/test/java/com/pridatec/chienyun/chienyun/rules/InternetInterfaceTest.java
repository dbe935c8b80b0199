package com.pridatec.chienyun.chienyun.rules;

import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.port.InternetCallBack;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Rule: InternetInterface maps any host to shop.server and reports a down server as a failure. */
public class InternetInterfaceTest extends ShopTest {

    @Test
    public void otherHostReachesServerAndDownServerFails() throws Exception {
        List<String> replies = new ArrayList<>();
        InternetCallBack callBack = (ok, result, id) -> replies.add(ok + " " + id + " " + (ok ? result : ""));
        InternetInterface.request("https://elsewhere.example:8443/goods/kefu_tel", null, 7, callBack);
        Requests.await();
        serverDown();
        InternetInterface.request("http://www.shop.example/goods/kefu_tel", null, 8, callBack);
        Requests.await();
        assertEquals("true 7 {\"sta\":1,\"msg\":\"获取成功\",\"data\":\"400-800-1234\"}", replies.get(0));
        assertEquals("false 8 ", replies.get(1));
    }
}
