/*
 * Wraps a status code and message around one ResultBean with the user's profile, amount strings
 * and a list of slides. Several fields default to non-null values (level to "0"; avatar,
 * weixin_user, unionid and weixin_erweima to an empty string; slide to an empty list), so these
 * can be read without a null check. Every other field, and result itself, may be null.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's profile, balances and slides.
 */
public class UserMessageBean {
    private int code;
    private String msg;
    /**
     * Has no initializer, so getResult returns null until filled, and every profile read must
     * check it first.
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
        private String me_url;
        private String recharge_money;
        private String mobile;
        private String relation_id;
        private String kefu;
        /**
         * gold_money, recharge_money, ready_rebate and area_money are text with no default, so
         * handle null before parsing them.
         */
        private String gold_money;
        private String ready_rebate;
        private String area_money;
        /**
         * nickname and nick_name are separate fields, each filled on its own; one may be set while
         * the other stays null.
         */
        private String nickname;
        private String grade_name;
        private String invitation;
        private String weixin_user = "";
        private String id;
        /**
         * Defaulting to "0" lets Integer.parseInt(getLevel()) yield 0 for an unfilled level
         * instead of throwing.
         */
        private String level = "0";
        private String avatar = "";
        private List<SlideBean> slide = new ArrayList<SlideBean>();
        private String unionid = "";
        private String weixin_erweima = "";
        private String nick_name;

        public String getMe_url() {
            return me_url;
        }

        public String getRecharge_money() {
            return recharge_money;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public String getKefu() {
            return kefu;
        }

        public String getGold_money() {
            return gold_money;
        }

        public String getReady_rebate() {
            return ready_rebate;
        }

        public String getArea_money() {
            return area_money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public String getInvitation() {
            return invitation;
        }

        public String getWeixin_user() {
            return weixin_user;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<SlideBean> getSlide() {
            return slide;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getWeixin_erweima() {
            return weixin_erweima;
        }

        public String getNick_name() {
            return nick_name;
        }

        /**
         * Each slide has banner, url and slide_name strings; only url defaults to an empty string.
         */
        public static class SlideBean {
            private String banner;
            private String url = "";
            private String slide_name;

            public String getBanner() {
                return banner;
            }

            public String getUrl() {
                return url;
            }

            public String getSlide_name() {
                return slide_name;
            }
        }
    }
}
