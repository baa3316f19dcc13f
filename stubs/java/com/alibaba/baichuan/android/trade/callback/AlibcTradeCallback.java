/*
 * Stand-in for the Alibaba Baichuan SDK, a trade and sign-in service that is not rebuilt: the trade callback.
 */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
