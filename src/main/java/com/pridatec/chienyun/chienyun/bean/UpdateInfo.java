/*
 * Read-only version reply: an integer version number and a download link inside a nested DataBean.
 */
package com.pridatec.chienyun.chienyun.bean;

/**
 * 版本信息：banbenhao 为服务器上的版本号，link 为安装包下载地址
 */
public class UpdateInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so comparisons with it are numeric rather than string order; 0 unless a value is
         * written in.
         */
        private int banbenhao;
        private String link;

        public int getBanbenhao() {
            return banbenhao;
        }

        public String getLink() {
            return link;
        }
    }
}
