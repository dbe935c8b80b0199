/*
 * Read-only order line; OrderCAdapter shows price and num with ￥ and x in front and puts the host
 * before pic.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 订单中的一行商品（确认订单、订单列表、订单详情共用）
 */
public class GoodsBean {
    private String title;
    private String pic;
    private String price;
    private String num;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }
}
