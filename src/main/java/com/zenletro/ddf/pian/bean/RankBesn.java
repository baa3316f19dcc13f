/*
 * Structures the ranking as a status code, then a ResultBean, then a list of rows with avatar,
 * nickname, level name and money strings. The rows keep the order in which they were filled, since
 * nothing here sorts them.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The earnings ranking.
 */
public class RankBesn {
    private int code;
    /**
     * Has no default, so getResult can return null although the inner data list starts empty.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data = new ArrayList<DataBean>();

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String avatar;
            private String nickname;
            private String level_name;
            private String money;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
