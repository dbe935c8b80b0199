/*
 * Order-confirmation reply. setAddress is the only setter, so another AddressBean can replace the
 * default one while goods, coupons and total stay as sent; totalprice is a number here, unlike the
 * string prices in GoodsBean.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 确认订单：默认地址、商品、可用优惠券、合计
 */
public class ConfirmInfo {
    private AddressBean address;
    private List<GoodsBean> data;
    private List<CouponInfo.DataBean> youhuijuan;
    private double totalprice;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<GoodsBean> getData() {
        return data;
    }

    public List<CouponInfo.DataBean> getYouhuijuan() {
        return youhuijuan;
    }

    public double getTotalprice() {
        return totalprice;
    }
}
