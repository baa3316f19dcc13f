/*
 * Wraps a status code and a list of help entries, each with a title, a description and a link
 * string. Nothing in these classes sets the fields, so they stay null, or empty for the list,
 * until reflective code fills them.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The help items.
 */
public class HelpMyBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String describe;
        private String title;
        private String link;

        public String getDescribe() {
            return describe;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
