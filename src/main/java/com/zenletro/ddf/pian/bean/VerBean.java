/*
 * Holds the version check reply: a code, a download link, and the qianggeng value with its info
 * text.
 */
package com.zenletro.ddf.pian.bean;

/**
 * The version check: code 200 when the app is up to date, else the download address.
 */
public class VerBean {
    private int code;
    private String down_link;
    /**
     * Defaults to "0", so calling equals on getQianggeng() for an unfilled bean does not throw.
     */
    private String qianggeng = "0";
    private String qianggeng_info;

    public int getCode() {
        return code;
    }

    public String getDown_link() {
        return down_link;
    }

    public String getQianggeng() {
        return qianggeng;
    }

    public String getQianggeng_info() {
        return qianggeng_info;
    }
}
