/*
 * Stand-in for the Alibaba Baichuan SDK, a trade and sign-in service that is not rebuilt: the result handed to a trade callback.
 */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public String url;

    public AlibcTradeResult(String url) {
        this.url = url;
    }
}
