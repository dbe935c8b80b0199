package com.pridatec.chienyun.chienyun.callback;

/**
 * Result of the Alipay authorisation.
 */
public interface AuthCallBack {
    void AuthSuccess(String userId);

    void AuthFailed();
}
