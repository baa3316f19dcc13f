/*
 * Holds a status code, a message and one member result with avatar, name, level name, people and
 * upper strings.
 */
package com.zenletro.ddf.pian.bean;

/**
 * One member found by the market search.
 */
public class MarketBean {
    private int code;
    private String msg;
    /**
     * Has no initializer, so getResult returns null when no member was filled in; check it before
     * calling the nested getters.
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
        private String avatar;
        private String name;
        private String level_name;
        private String people;
        private String upper;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getPeople() {
            return people;
        }

        public String getUpper() {
            return upper;
        }
    }
}
