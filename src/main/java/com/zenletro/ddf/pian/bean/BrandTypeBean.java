/*
 * Holds the parsed reply: a code and a list of category entries, each with three string fields.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand categories; url is the address of their goods list.
 */
public class BrandTypeBean {
    private int code;
    /**
     * Defaults to an empty list, so a reply without result iterates as zero entries instead of
     * throwing.
     */
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String banner;
        private String url;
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
