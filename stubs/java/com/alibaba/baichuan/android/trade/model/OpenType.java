/*
 * Stand-in for the Alibaba Baichuan SDK, a trade and sign-in service that is not rebuilt: how a page is opened.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
