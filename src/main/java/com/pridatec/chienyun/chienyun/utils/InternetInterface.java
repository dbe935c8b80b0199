package com.pridatec.chienyun.chienyun.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pridatec.mclibrary.port.InternetCallBack;

/**
 * Posts requests and hands the replies, on the main thread, to the caller's callback.
 */
public class InternetInterface {

    public static void request(String url, RequestParams params, final int requestId, final InternetCallBack callBack) {
        new HttpUtils().send(HttpRequest.HttpMethod.POST, mapUrl(url), params == null ? new RequestParams() : params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        callBack.onGetting(true, responseInfo.result, requestId);
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        callBack.onGetting(false, msg, requestId);
                    }
                });
    }

    /**
     * With the system property shop.server set (e.g. http://127.0.0.1:8080), the url's scheme and
     * host are replaced by it; unset, the url is kept.
     */
    public static String mapUrl(String url) {
        String server = System.getProperty("shop.server");
        return server == null ? url : url.replaceFirst("^\\w+://[^/]+", server);
    }
}
