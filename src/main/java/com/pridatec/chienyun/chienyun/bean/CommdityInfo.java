/*
 * Product-detail reply: status, cart total and a DataBean of product fields. pic and content are
 * lists of image paths of the kind CommDetailsBannerView and DetailImgAdapter load. Every other
 * value arrives as given and cannot be changed on the client.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 商品详情；total 为当前用户购物车中的商品数量，pic 为轮播图，content 为详情图
 */
public class CommdityInfo {
    private int sta;
    private int total;
    private DataBean data;

    public int getSta() {
        return sta;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The only setter in the class; the cart count can be changed locally while the rest of the
     * reply stays as received.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String, price and weight included, so any arithmetic needs parsing first.
     */
    public static class DataBean {
        private String price;
        private String title;
        private String biaoqian;
        private String kuaidi;
        private String yuexiao;
        private String weight;
        private String danjianrongliang;
        private String baozhuangjianshu;
        private String shiyongchangjing;
        private String fenlei;
        private String baozhuangdanwei;
        private String bianhao;
        private String quyu;
        /**
         * Both lists hold image paths; the image adapters put the host in front of each one.
         */
        private List<String> pic;
        private List<String> content;

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public String getKuaidi() {
            return kuaidi;
        }

        public String getYuexiao() {
            return yuexiao;
        }

        public String getWeight() {
            return weight;
        }

        public String getDanjianrongliang() {
            return danjianrongliang;
        }

        public String getBaozhuangjianshu() {
            return baozhuangjianshu;
        }

        public String getShiyongchangjing() {
            return shiyongchangjing;
        }

        public String getFenlei() {
            return fenlei;
        }

        public String getBaozhuangdanwei() {
            return baozhuangdanwei;
        }

        public String getBianhao() {
            return bianhao;
        }

        public String getQuyu() {
            return quyu;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
