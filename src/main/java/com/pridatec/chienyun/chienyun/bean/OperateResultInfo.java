/*
 * Shared reply shape for many actions; each caller reads only the fields its action fills, and all
 * five are read-only.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 通用操作结果：sta 1 成功，msg 提示；data 为支付宝订单串或授权信息，access_token、openid 用于登录
 */
public class OperateResultInfo {
    private int sta;
    private String msg;
    private String data;
    private String access_token;
    private String openid;

    public int getSta() {
        return sta;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
