/*
 * Read-only model of one order's details: an integer status plus a nested DataBean holding contact
 * fields, a goods list, and the money and time values, all kept as strings. Nothing in either
 * class assigns a field, so callers only read what was written in from outside and must allow for
 * null.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 订单详情；youhuijuan 为优惠金额（未用券时为空），zhifujine 为实付金额
 */
public class OrderDetailsInfo {
    /**
     * Status of the reply as an int, unlike the string order states in OrderInfo; it stays 0
     * unless a value is written in.
     */
    private int sta;
    private DataBean data;

    public int getSta() {
        return sta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shouhuoren;
        private String phone;
        private String address;
        /**
         * Same GoodsBean element type that OrderInfo uses for its goods list.
         */
        private List<GoodsBean> goods;
        private String youhuijuan;
        /**
         * Amounts are strings, so any arithmetic on price, youhuijuan or zhifujine needs parsing
         * first, as ShopCarInfo does with BigDecimal.
         */
        private String price;
        private String zhifujine;
        private String peisongtime;
        private String fapiaotaitou;
        private String createtime;
        private String dingdanbianhao;
        /**
         * Kept as the raw string from the reply; nothing here maps it to a label.
         */
        private String pay_type;
        private String paytime;
        private String updatetime;

        public String getShouhuoren() {
            return shouhuoren;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getYouhuijuan() {
            return youhuijuan;
        }

        public String getPrice() {
            return price;
        }

        public String getZhifujine() {
            return zhifujine;
        }

        public String getPeisongtime() {
            return peisongtime;
        }

        public String getFapiaotaitou() {
            return fapiaotaitou;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDingdanbianhao() {
            return dingdanbianhao;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
