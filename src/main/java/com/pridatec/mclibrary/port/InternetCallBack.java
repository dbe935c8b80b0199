package com.pridatec.mclibrary.port;

/**
 * Reply of a request: success flag, the reply text (or the failure message) and the caller's id.
 */
public interface InternetCallBack {
    void onGetting(Boolean isSuccess, String result, int requstId);
}
