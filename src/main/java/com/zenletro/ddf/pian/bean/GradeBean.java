/*
 * Holds a numeric status code and a list of level entries, each with level, name and description
 * text. No setters or constructors exist, so the private fields can only be filled by reflection
 * and are then read through the getters.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The member levels.
 */
public class GradeBean {
    private int code;
    private List<ResultBean> result = new ArrayList<ResultBean>();

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String level;
        private String name;
        private String describe;

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
