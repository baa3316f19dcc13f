/*
 * Uses one ResultBean for every record kind, carrying the union of the withdrawal, recharge and
 * points order fields; a single record fills only some of them and leaves the rest null. The list
 * starts empty and all values are strings, so callers parse the amounts and choose which getters
 * to show by the kind of record they asked for.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Records: withdrawals, recharges and points orders.
 */
public class RecordBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Only createtime defaults to an empty string. The separate create_time field has no
         * default, so the two differ on an unfilled record and cannot stand in for each other.
         */
        private String createtime = "";
        private String title;
        private String intro;
        private String goods_id;
        private String shop_name;
        private String body;
        /**
         * goods_price, pay_price and discount_money are text; check an empty or null value before
         * parsing to avoid NumberFormatException or NullPointerException.
         */
        private String goods_price;
        private String pay_price;
        private String velrono;
        private String name;
        private String goods_num;
        private String discount_money;
        private String create_time;
        private String order_id;
        private String good_image;
        private String pay_status;

        public String getCreatetime() {
            return createtime;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getBody() {
            return body;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getVelrono() {
            return velrono;
        }

        public String getName() {
            return name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGood_image() {
            return good_image;
        }

        public String getPay_status() {
            return pay_status;
        }
    }
}
