/*
 * Holds one item's detail reply. Only the inner ResultBean is Serializable, so a screen can pass
 * the item itself along, for example in a Bundle, while the wrapper with code and msg stays local.
 * Prices, sales and money amounts are kept as strings exactly as sent. Some fields have setters,
 * so callers can fill in or edit a ResultBean before passing it on.
 */
package com.zenletro.ddf.pian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail.
 */
public class GoodDetailBean {
    private int code;
    private String msg;
    /**
     * Null when the reply has no result, unlike BaseBean, which starts with an empty one.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializable so the whole object graph can be written out; that is why ShopBean implements
     * it too, and any new field of a nested type would need to as well.
     */
    public static class ResultBean implements Serializable {
        /**
         * A list of strings, whereas ShopBean.pict_url and GoodLikeListBean's pict_url are single
         * strings; null when the reply has none.
         */
        private List<String> pict_url;
        private String user_type;
        private String velrono_money;
        private String title;
        private String coupon_price;
        /**
         * coupon_money and love default to "" and contont to an empty list, so they read as empty
         * rather than null when the reply lacks them.
         */
        private String coupon_money = "";
        private String coupon_time;
        /**
         * Amounts such as reserve_price and coupon_price are text and null when absent; parse and
         * null-check them before any arithmetic.
         */
        private String reserve_price;
        /**
         * num_iid with goods_type is the pair CPresenter sends to getTaoGoodsDet and getLove.
         */
        private String num_iid;
        private String coupon_click_url;
        private String share_url;
        private String month_sales;
        private String upgrade_money;
        private String provcity;
        private List<String> contont = new ArrayList<String>();
        private String goods_type;
        private String love = "";
        private String video_url;
        private ShopBean shop;

        public List<String> getPict_url() {
            return pict_url;
        }

        public void setPict_url(List<String> pict_url) {
            this.pict_url = pict_url;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getVelrono_money() {
            return velrono_money;
        }

        public void setVelrono_money(String velrono_money) {
            this.velrono_money = velrono_money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCoupon_time() {
            return coupon_time;
        }

        public void setCoupon_time(String coupon_time) {
            this.coupon_time = coupon_time;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public void setCoupon_click_url(String coupon_click_url) {
            this.coupon_click_url = coupon_click_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * month_sales, upgrade_money, provcity, contont, love, video_url and shop have no setters,
         * so they hold only what the reply carried.
         */
        public String getMonth_sales() {
            return month_sales;
        }

        public String getUpgrade_money() {
            return upgrade_money;
        }

        public String getProvcity() {
            return provcity;
        }

        public List<String> getContont() {
            return contont;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getLove() {
            return love;
        }

        public String getVideo_url() {
            return video_url;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * Serializable because it is a field of the Serializable ResultBean; null when the reply
         * has no shop.
         */
        public static class ShopBean implements Serializable {
            private String shop_type;
            private String shop_title;
            private String type;
            private String pict_url;

            public String getShop_type() {
                return shop_type;
            }

            public String getShop_title() {
                return shop_title;
            }

            public String getType() {
                return type;
            }

            public String getPict_url() {
                return pict_url;
            }
        }
    }
}
