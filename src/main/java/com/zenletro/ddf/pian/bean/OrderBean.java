/*
 * Wraps a status code and message around one ResultBean that groups orders into six lists, three
 * prefixed self and three prefixed p2, one for each platform suffix. All six share the SelfpddBean
 * element type, so one row layout can render any of them.
 */
package com.zenletro.ddf.pian.bean;

import java.util.List;

/**
 * Sales orders, by platform for the user (self) and the team (p2).
 */
public class OrderBean {
    private int code;
    private String msg;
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

    public static class ResultBean {
        /**
         * None of the six lists has an initializer, so any list that is not filled stays null;
         * check each one before iterating.
         */
        private List<SelfpddBean> selfpdd;
        private List<SelfpddBean> selftb;
        private List<SelfpddBean> selfjd;
        private List<SelfpddBean> p2_jd;
        private List<SelfpddBean> p2_tb;
        private List<SelfpddBean> p2_pdd;

        public List<SelfpddBean> getSelfpdd() {
            return selfpdd;
        }

        public List<SelfpddBean> getSelftb() {
            return selftb;
        }

        public List<SelfpddBean> getSelfjd() {
            return selfjd;
        }

        public List<SelfpddBean> getP2_jd() {
            return p2_jd;
        }

        public List<SelfpddBean> getP2_tb() {
            return p2_tb;
        }

        public List<SelfpddBean> getP2_pdd() {
            return p2_pdd;
        }

        /**
         * Each order row holds order number, title, picture url, pay price, create time and status
         * as strings, none with a default.
         */
        public static class SelfpddBean {
            private String order_sn;
            private String title;
            private String pict_url;
            private String pay_price;
            private String create_time;
            private String status;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getTitle() {
                return title;
            }

            public String getPict_url() {
                return pict_url;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
