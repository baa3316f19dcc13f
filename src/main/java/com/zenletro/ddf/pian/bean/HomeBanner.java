/*
 * Carries a status code and the list of banner slides, each with content, type, url, name and
 * banner strings, which callers read through getters after reflective population.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner; content is the background colour of each slide.
 */
public class HomeBanner {
    private int code;
    private List<DataBean> data = new ArrayList<DataBean>();

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * content and url default to an empty string rather than null, so string calls on an
         * unfilled slide do not throw, while type, slide_name and banner may stay null.
         */
        private String content = "";
        private String type;
        private String url = "";
        private String slide_name;
        private String banner;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getSlide_name() {
            return slide_name;
        }

        public String getBanner() {
            return banner;
        }
    }
}
