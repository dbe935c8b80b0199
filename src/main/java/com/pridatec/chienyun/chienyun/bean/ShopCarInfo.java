/*
 * Holds the cart rows and derives checkout values from the rows marked as selected. Row selection
 * changes through DataBean.setSelect or setCheckAll, but the totals only change when changeSelect
 * runs, so callers must call it after every change to selection or quantity before reading the
 * getters.
 */
package com.pridatec.chienyun.chienyun.bean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 购物车列表，及按选中商品计算的合计、数量和结算参数
 */
public class ShopCarInfo {
    private List<DataBean> data;
    /**
     * Null until changeSelect has run once.
     */
    private String totalPrices;
    private int selectNums;
    /**
     * Starts as an empty string so the getters return "" rather than null before the first
     * changeSelect.
     */
    private String totalGids = "";
    private String totalNums = "";

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 全选或全不选
     */
    public void setCheckAll(boolean checkAll) {
        // Only flips the flags; call changeSelect afterwards or the totals keep their old values.
        for (DataBean bean : data) {
            bean.setSelect(checkAll);
        }
    }

    /**
     * 按当前选中的商品重新计算合计、数量、商品 id 和数量串
     */
    public void changeSelect() {
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder gids = new StringBuilder();
        StringBuilder nums = new StringBuilder();
        // Reset on each call, so the count always reflects only the current selection.
        selectNums = 0;
        for (DataBean bean : data) {
            if (bean.isSelect()) {
                // BigDecimal keeps cents exact, for example price "12.50" with num 3 adds 37.50; a
                // price string that is not a number makes the constructor throw.
                total = total.add(new BigDecimal(bean.getPrice()).multiply(new BigDecimal(bean.getNum())));
                // Commas go only between items, so gids and nums stay aligned by position, for
                // example "5,9" with "2,1".
                if (selectNums > 0) {
                    gids.append(",");
                    nums.append(",");
                }
                gids.append(bean.getGid());
                nums.append(bean.getNum());
                selectNums++;
            }
        }
        // Rounded to two places and written without exponent, so an empty selection gives "0.00".
        totalPrices = total.setScale(2, RoundingMode.HALF_UP).toPlainString();
        totalGids = gids.toString();
        totalNums = nums.toString();
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public int getSelectNums() {
        return selectNums;
    }

    public String getTotalGids() {
        return totalGids;
    }

    public String getTotalNums() {
        return totalNums;
    }

    /**
     * 购物车中的一行：id 为购物车记录，gid 为商品；select 为界面上的选中状态
     */
    public static class DataBean {
        private String id;
        private String gid;
        private String title;
        private String pic;
        private String price;
        private int num;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        /**
         * Does not update the totals; changeSelect must run afterwards.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
