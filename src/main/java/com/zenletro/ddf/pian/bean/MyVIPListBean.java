/*
 * Nests a status code and message around one ResultBean holding two counters, money and a page of
 * member rows. The counters default to "0" and each row's type and weixin_avatar default to an
 * empty string, while data has no default. type is the only field a caller can change, through
 * setType.
 */
package com.zenletro.ddf.pian.bean;

import java.util.List;

/**
 * The user's team: counts and one page of members.
 */
public class MyVIPListBean {
    private int code;
    private String msg;
    /**
     * Has no initializer, so getResult returns null until filled; check it before reading the
     * counters or rows.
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
         * Defaulting to "0" lets Integer.parseInt on re_num or two_num return 0 instead of
         * throwing when they are not filled.
         */
        private String re_num = "0";
        private String two_num = "0";
        private String money;
        /**
         * Has no initializer, unlike the lists in the other result classes here, so getData may
         * return null and must be checked before iterating.
         */
        private List<DataBean> data;

        public String getRe_num() {
            return re_num;
        }

        public String getTwo_num() {
            return two_num;
        }

        public String getMoney() {
            return money;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String type = "";
            private String weixin_avatar = "";
            private String nickname;
            private String add_time;
            private String level_name;
            private String fans;
            private String momey;
            private String re_nickname;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getWeixin_avatar() {
                return weixin_avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getFans() {
                return fans;
            }

            public String getMomey() {
                return momey;
            }

            public String getRe_nickname() {
                return re_nickname;
            }
        }
    }
}
