/*
 * Status sta and the cart count as an int in data.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 购物车商品数量
 */
public class HomeCarNumInfo {
    private int sta;
    private int data;

    public int getSta() {
        return sta;
    }

    public int getData() {
        return data;
    }
}
