/*
 * Holds a commission-order reply as Gson fills it. code and msg describe the reply, and result
 * carries one ResultBean per order. Only getters are offered, so every value comes from the parsed
 * JSON.
 */
package com.zenletro.ddf.pian.newbean;

import java.util.List;

/**
 * Commission orders.
 */
public class TaoOrderBean {
    private int code;
    private String msg;
    /**
     * Left null when the reply has no result key.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Field names match the JSON keys letter for letter, underscores included, because Gson
         * maps keys to fields by name. Renaming a field silently drops its value.
         */
        private String item_img;
        /**
         * The default "0" is kept when the key is missing, so a missing commission reads as zero
         * rather than null; tk_status below likewise has a non-null default.
         */
        private String commission = "0";
        private String item_title;
        private String tk_create_time;
        /**
         * Money amounts and times arrive as strings, so any arithmetic or formatting needs parsing
         * by the caller.
         */
        private String alipay_total_price;
        private String order_type;
        private String trade_id;
        private String tk_status = "";
        private String re_money;
        private String name;
        private String amount_pay;
        private String add_time;
        private String order_state;
        private String order_sn;

        public String getItem_img() {
            return item_img;
        }

        public String getCommission() {
            return commission;
        }

        public String getItem_title() {
            return item_title;
        }

        public String getTk_create_time() {
            return tk_create_time;
        }

        public String getAlipay_total_price() {
            return alipay_total_price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getTrade_id() {
            return trade_id;
        }

        public String getTk_status() {
            return tk_status;
        }

        public String getRe_money() {
            return re_money;
        }

        public String getName() {
            return name;
        }

        public String getAmount_pay() {
            return amount_pay;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
