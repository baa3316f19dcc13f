/*
 * Holds a code and a list of goods entries whose text fields repeat many of
 * GoodDetailBean.ResultBean's keys, read through getters only.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of goods (brand goods, favourites).
 */
public class GoodLikeListBean {
    private int code;
    /**
     * Defaults to an empty list, so a reply lacking result shows no rows rather than failing.
     */
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Not Serializable, unlike GoodDetailBean.ResultBean, so it cannot go into a Bundle as a
     * Serializable extra as it stands.
     */
    public static class ResultBean {
        private String title;
        private String reserve_price;
        private String coupon_money;
        private String month_sales;
        private String coupon_price;
        /**
         * A single string here, whereas GoodDetailBean.ResultBean keeps a list under the same key.
         */
        private String pict_url;
        private String num_iid;
        private String goods_type;
        /**
         * Every amount, including price and coupon_price, is text and null when absent, so parse
         * and null-check before arithmetic.
         */
        private String price;
        private String velrono_money;
        private String user_type;
        private String coupon_click_url;

        public String getTitle() {
            return title;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public String getCoupon_price() {
            return coupon_price;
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

        public String getPrice() {
            return price;
        }

        public String getVelrono_money() {
            return velrono_money;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }
    }
}
