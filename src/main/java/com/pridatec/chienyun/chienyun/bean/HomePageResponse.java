/*
 * Home-screen reply with status, message and service phone plus three nested item types.
 * BannerBean carries only a picture path for the carousel; XiatuBean adds a link and title for the
 * middle advert. DataBean is the product entry shape.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.util.List;

/**
 * 首页数据：客服电话、轮播图、中部广告图、三个推荐商品和商品列表
 */
public class HomePageResponse {
    private int sta;
    private String msg;
    private String kefu;
    private List<BannerBean> banner;
    private XiatuBean xiatu;
    /**
     * goods and data share the DataBean type, so the same code can read either list.
     */
    private List<DataBean> goods;
    private List<DataBean> data;

    public int getSta() {
        return sta;
    }

    public String getMsg() {
        return msg;
    }

    public String getKefu() {
        return kefu;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public XiatuBean getXiatu() {
        return xiatu;
    }

    public List<DataBean> getGoods() {
        return goods;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Holds only pic; BannerHomeAdapter puts the host in front of it before loading.
     */
    public static class BannerBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    public static class XiatuBean {
        private String pic;
        private String link;
        private String title;

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class DataBean {
        private String id;
        private String pic;
        private String title;
        private String price;
        private String danjianrongliang;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDanjianrongliang() {
            return danjianrongliang;
        }
    }
}
