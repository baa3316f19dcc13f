/*
 * Carries a status code and a list of the user's orders, each with picture url, goods title, add
 * time, order number, goods price and re_money, all as strings.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own orders.
 */
public class MyOrderListBean {
    private int code;
    /**
     * Starts empty, so an unfilled response shows zero orders instead of failing on null.
     */
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pict_url;
        private String good_title;
        private String add_time;
        private String order_sn;
        private String good_price;
        private String re_money;

        public String getPict_url() {
            return pict_url;
        }

        public String getGood_title() {
            return good_title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getGood_price() {
            return good_price;
        }

        public String getRe_money() {
            return re_money;
        }
    }
}
