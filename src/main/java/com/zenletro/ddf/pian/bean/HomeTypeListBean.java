/*
 * Models one page of goods: a status code, the page value, a count, a banner string and the goods
 * list. Each goods entry is a serializable ResultBean of strings plus a list of small image
 * addresses, so a single entry can be handed on through Java serialization apart from its page.
 * Numbers such as prices and sales stay strings for the caller to parse.
 */
package com.zenletro.ddf.pian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods page; a ResultBean with no title is a blank grid filler.
 */
public class HomeTypeListBean {
    private int code;
    private String page;
    private String banner;
    private int count;
    /**
     * Starts as an empty list, so a page that was never filled iterates as zero goods.
     */
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public String getPage() {
        return page;
    }

    public String getBanner() {
        return banner;
    }

    public int getCount() {
        return count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * As a static nested class it holds no reference to the enclosing page, so serializing it
     * never requires HomeTypeListBean to be serializable. No serialVersionUID is declared, so the
     * JVM derives one from the class shape, and adding or removing a field makes earlier
     * serialized forms fail to read back.
     */
    public static class ResultBean implements Serializable {
        private String title;
        private String pict_url;
        private String num_iid;
        private String goods_type;
        private String user_type;
        private String shop;
        private String price;
        private String month_sales;
        /**
         * coupon_money, velrono_money, sellernick, sellerpict and love default to an empty string;
         * the other fields, small_images included, default to null.
         */
        private String coupon_money = "";
        private String coupon_price;
        private String velrono_money = "";
        private String sellernick = "";
        private String sellerpict = "";
        private String coupon_click_url;
        private List<String> small_images;
        private String coupon_time;
        private String reserve_price;
        private String love = "";
        private String upgrade_money;

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getShop() {
            return shop;
        }

        public String getPrice() {
            return price;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getVelrono_money() {
            return velrono_money;
        }

        public String getSellernick() {
            return sellernick;
        }

        public String getSellerpict() {
            return sellerpict;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public String getCoupon_time() {
            return coupon_time;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getLove() {
            return love;
        }

        public String getUpgrade_money() {
            return upgrade_money;
        }
    }
}
