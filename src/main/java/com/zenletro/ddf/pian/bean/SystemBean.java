/*
 * Holds a status code and a list of system messages, each with id, time, name and contont strings.
 * The list starts empty, so a response with no messages iterates as zero rows.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * System messages.
 */
public class SystemBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String time;
        private String name;
        private String contont;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getContont() {
            return contont;
        }
    }
}
