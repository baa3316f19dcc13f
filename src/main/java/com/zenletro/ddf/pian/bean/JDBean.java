/*
 * Nests three levels: a status code, a list of goods, and under each goods entry a list of coupons
 * with discount and link strings. Both lists start empty, so code can walk the goods and their
 * coupons without null checks unless reflective filling replaces a list with null.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * JD goods with their coupons.
 */
public class JDBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String imageurl;
        private String skuName;
        private String wlPrice;
        private String pcPrice;
        private String inOrderCount;
        private String skuId;
        /**
         * A goods entry without coupons keeps this empty list, so getCouponList().get(0) on it
         * throws IndexOutOfBoundsException; check isEmpty first.
         */
        private List<CouponListBean> couponList = new ArrayList<CouponListBean>();

        public String getImageurl() {
            return imageurl;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getWlPrice() {
            return wlPrice;
        }

        public String getPcPrice() {
            return pcPrice;
        }

        public String getInOrderCount() {
            return inOrderCount;
        }

        public String getSkuId() {
            return skuId;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean {
            private String discount;
            private String link;

            public String getDiscount() {
                return discount;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
