/*
 * Holds one reply's code, msg and a single ResultBean of text fields, all read through getters
 * only.
 */
package com.zenletro.ddf.pian.bean;

/**
 * A withdrawal's balance, fees and saved account.
 */
public class GetTXBean {
    private int code;
    private String msg;
    /**
     * No default, so getResult is null when the reply has no result; check before reading.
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

    public static class ResultBean {
        /**
         * Only content defaults to ""; the others stay null when absent, including minimum, which
         * is text and must be parsed before any numeric comparison.
         */
        private String content = "";
        private String gold;
        private String ali_account;
        private String tixian_content;
        private String minimum;
        private String tixian_shouxufei;
        private String name;
        private String is_gold_money;
        private String is_not_gold_money;

        public String getContent() {
            return content;
        }

        public String getGold() {
            return gold;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getTixian_content() {
            return tixian_content;
        }

        public String getMinimum() {
            return minimum;
        }

        public String getTixian_shouxufei() {
            return tixian_shouxufei;
        }

        public String getName() {
            return name;
        }

        public String getIs_gold_money() {
            return is_gold_money;
        }

        public String getIs_not_gold_money() {
            return is_not_gold_money;
        }
    }
}
