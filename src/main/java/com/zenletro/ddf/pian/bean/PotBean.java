/*
 * Carries a status code, a message and one ResultBean of eight strings in two parallel groups:
 * red, red_money, red_account_gold and red_content beside gold, gold_money, account_gold and
 * gold_content.
 */
package com.zenletro.ddf.pian.bean;

/**
 * The savings pot and the commission pool.
 */
public class PotBean {
    private int code;
    private String msg;
    /**
     * Has no initializer, so getResult is null until filled. All eight nested values are null too,
     * since none has a default, and callers must parse the amounts themselves.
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
        private String red_content;
        private String gold_content;
        private String red;
        private String red_money;
        private String red_account_gold;
        private String gold;
        private String account_gold;
        private String gold_money;

        public String getRed_content() {
            return red_content;
        }

        public String getGold_content() {
            return gold_content;
        }

        public String getRed() {
            return red;
        }

        public String getRed_money() {
            return red_money;
        }

        public String getRed_account_gold() {
            return red_account_gold;
        }

        public String getGold() {
            return gold;
        }

        public String getAccount_gold() {
            return account_gold;
        }

        public String getGold_money() {
            return gold_money;
        }
    }
}
