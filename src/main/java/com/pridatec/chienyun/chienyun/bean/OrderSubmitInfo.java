/*
 * Reply to placing an order: an integer status, a message string and the new order's id, read only
 * through getters.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 提交订单结果
 */
public class OrderSubmitInfo {
    private int sta;
    private String msg;
    private String order_id;

    public int getSta() {
        return sta;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_id() {
        return order_id;
    }
}
