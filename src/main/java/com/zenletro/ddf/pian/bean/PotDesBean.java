/*
 * Nests a list of balance entries, each with intro, createtime and money strings, inside a
 * ResultBean next to the status code.
 */
package com.zenletro.ddf.pian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance details.
 */
public class PotDesBean {
    private int code;
    /**
     * result itself may be null even though its data list starts empty, so check getResult before
     * calling getData on it.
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
            private String intro;
            private String createtime;
            private String money;

            public String getIntro() {
                return intro;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
