/*
 * Phone reply whose public fields sta and data are read directly, with no getters or checks.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 客服电话，字段由调用方直接读取
 */
public class ShopPhoneInfo {
    public int sta;
    public String data;
}
