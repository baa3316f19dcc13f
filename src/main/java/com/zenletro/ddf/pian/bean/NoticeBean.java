/*
 * Declares only an empty nested ResultBean, with no fields or accessors.
 */
package com.zenletro.ddf.pian.bean;

/**
 * Notices of the home page.
 */
public class NoticeBean {

    public static class ResultBean {
    }
}
