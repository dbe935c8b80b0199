/*
 * Status sta with the invite code as a string in data.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 邀请码
 */
public class InviteInfo {
    private int sta;
    private String data;

    public int getSta() {
        return sta;
    }

    public String getData() {
        return data;
    }
}
