/*
 * Holds a status code and a list of shop entries with name, pinpoint, juli, industry, cpl, agreed
 * commission, id, door picture and score, all as strings.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Local shops near the user.
 */
public class NearbyBean {
    private int code;
    /**
     * Starts empty, so a response with no shops iterates as zero entries.
     */
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String shop_name;
        private String pinpoint;
        private String juli;
        private String industry;
        private String cpl;
        private String agreed_commission;
        private String id;
        private String shop_door_picture;
        /**
         * Only score has a default: "0" parses to 0 with Double.parseDouble or Float.parseFloat,
         * so it needs no null guard, while the other fields may be null.
         */
        private String score = "0";

        public String getShop_name() {
            return shop_name;
        }

        public String getPinpoint() {
            return pinpoint;
        }

        public String getJuli() {
            return juli;
        }

        public String getIndustry() {
            return industry;
        }

        public String getCpl() {
            return cpl;
        }

        public String getAgreed_commission() {
            return agreed_commission;
        }

        public String getId() {
            return id;
        }

        public String getShop_door_picture() {
            return shop_door_picture;
        }

        public String getScore() {
            return score;
        }
    }
}
