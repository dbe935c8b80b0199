/*
 * Membership levels, each with an id, a title and a price kept as a string.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 会员等级列表
 */
public class MemberLevelInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * price is text, so totals need parsing.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
