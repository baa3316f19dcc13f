/*
 * Returns a status code with a flat list of rows, and every row kind shares one ResultBean that
 * carries the union of all their fields. A given row fills only the fields that apply to it and
 * leaves the rest null. The bean records no row kind itself, so callers choose which getters to
 * read by the request that produced the data. All values, including money, times and counts, are
 * strings the caller must parse.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of members, free orders and free goods.
 */
public class HomeCateBean {
    private int code;
    /**
     * Starts as an empty list, so iterating an unfilled response yields no rows instead of a
     * NullPointerException.
     */
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String pic_image;
        private String title;
        private String status;
        private String createtime;
        private String updatetime;
        private String estimate_time;
        private String order_sn;
        /**
         * Money and price fields arrive as text: Double.parseDouble throws NumberFormatException
         * on an empty or non-numeric value and NullPointerException on null, so check before
         * parsing.
         */
        private String return_money;
        private String destory_msg;
        private String velrono_time;
        private String coupon_price;
        private String avatar;
        /**
         * Only nickname, weixin_user and weixin_erweima default to an empty string; every other
         * field defaults to null, so calls such as isEmpty are safe on these three alone.
         */
        private String nickname = "";
        private String prevtime;
        private String self_order_num;
        private String fans;
        private String mobile;
        private String weixin_user = "";
        private String weixin_erweima = "";
        private String sellernick;
        private String price;
        private String goods_num;
        private String app_return;

        public String getId() {
            return id;
        }

        public String getPic_image() {
            return pic_image;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getEstimate_time() {
            return estimate_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getReturn_money() {
            return return_money;
        }

        public String getDestory_msg() {
            return destory_msg;
        }

        public String getVelrono_time() {
            return velrono_time;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPrevtime() {
            return prevtime;
        }

        public String getSelf_order_num() {
            return self_order_num;
        }

        public String getFans() {
            return fans;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeixin_user() {
            return weixin_user;
        }

        public String getWeixin_erweima() {
            return weixin_erweima;
        }

        public String getSellernick() {
            return sellernick;
        }

        public String getPrice() {
            return price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getApp_return() {
            return app_return;
        }
    }
}
