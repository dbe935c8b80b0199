/*
 * Read-only model of an order list, where each entry carries an id, a string state code, an order
 * number string and its goods.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 订单列表；sta 为订单状态 "1" 待付款，"2" 配送中，"3" 已签收，"4" 已取消，"5" 待配送
 */
public class OrderInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * A string, not an int like the sta of the other replies, so compare it with equals, for
         * example "2".equals(getSta()).
         */
        private String sta;
        private String dingdanbianhao;
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getSta() {
            return sta;
        }

        public String getDingdanbianhao() {
            return dingdanbianhao;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }
}
