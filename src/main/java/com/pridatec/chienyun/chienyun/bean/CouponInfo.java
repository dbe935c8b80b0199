/*
 * Coupon-list reply whose list setData can replace. Each DataBean is Serializable, so a chosen
 * coupon can be put in an Intent extra.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * jian_price 减免金额，man_price 满多少可用，sta "1" 可用
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        /**
         * Amounts are strings, e.g. jian_price "10" with man_price "100", so comparing them with
         * an order total needs parsing.
         */
        private String jian_price;
        private String man_price;
        private String sta;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getJian_price() {
            return jian_price;
        }

        public String getMan_price() {
            return man_price;
        }

        public String getSta() {
            return sta;
        }
    }
}
