/*
 * Delivers a status code and a list of categories, each with a name, a picture url and an id, plus
 * a selection flag that the client itself sets.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods categories.
 */
public class HomeTypeBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String category_name;
        private String pict_url;
        private String id;
        /**
         * The only writable field: it defaults to false and changes only through setIsSelect, so
         * the client can record a selection on each entry without touching the payload values.
         */
        private boolean isSelect;

        public String getCategory_name() {
            return category_name;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getId() {
            return id;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
