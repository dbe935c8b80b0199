/*
 * Membership reply: sta status and msg text, zhuangtai as a string flag, and a nested DataBean
 * that carries only content.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 会员信息；zhuangtai "1" 可购买会员等级，data.content 为会员说明
 */
public class MemberInfo {
    private int sta;
    private String msg;
    private String zhuangtai;
    private DataBean data;

    public int getSta() {
        return sta;
    }

    public String getMsg() {
        return msg;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
