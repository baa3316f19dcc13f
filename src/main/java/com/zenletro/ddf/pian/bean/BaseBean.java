/*
 * Maps the server's generic reply into code and message pairs plus one shared ResultBean that each
 * call fills in part. Fields a reply lacks keep their defaults: 0 for codes and null for most
 * strings.
 */
package com.zenletro.ddf.pian.bean;

/**
 * The reply of the write calls: code/msg, code2/msg2, and the values some calls return.
 */
public class BaseBean {
    private int code;
    private int code2;
    private String msg;
    private String msg2;
    /**
     * Starts as an empty ResultBean, so getResult is not null when the reply has no result key.
     */
    private ResultBean result = new ResultBean();

    public int getCode() {
        return code;
    }

    public int getCode2() {
        return code2;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg2() {
        return msg2;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * One holder for the values of every write call, so most fields stay null on any given reply;
     * read only the ones the called endpoint returns.
     */
    public static class ResultBean {
        private String url;
        private String relation_id;
        private String coupon_click_url;
        private String through_state;
        private String weixin_user;
        private String weixin_erweima;
        /**
         * money and value default to "" so they can be shown directly when missing; the other
         * strings default to null.
         */
        private String money = "";
        private String value = "";
        private String gold;
        private String nick_name;
        private String avatar;
        private String token;

        public String getUrl() {
            return url;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public String getThrough_state() {
            return through_state;
        }

        public String getWeixin_user() {
            return weixin_user;
        }

        public String getWeixin_erweima() {
            return weixin_erweima;
        }

        public String getMoney() {
            return money;
        }

        public String getValue() {
            return value;
        }

        public String getGold() {
            return gold;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }
    }
}
