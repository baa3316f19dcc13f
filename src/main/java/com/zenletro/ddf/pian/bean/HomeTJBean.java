/*
 * Holds a status code and a list of menu or recommend entries with banner, slide name, url,
 * content and type strings, read through getters after reflective filling.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home menu and recommend items; type says where a tap leads.
 */
public class HomeTJBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String banner;
        private String slide_name;
        /**
         * url and content default to an empty string, while banner, slide_name and type may stay
         * null on an unfilled entry.
         */
        private String url = "";
        private String content = "";
        private String type;

        public String getBanner() {
            return banner;
        }

        public String getSlide_name() {
            return slide_name;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
