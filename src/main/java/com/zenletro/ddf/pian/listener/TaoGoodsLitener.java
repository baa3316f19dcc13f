/*
 * Callback for Alibaba Baichuan trade pages that only writes the outcome to the log, at error
 * level even on success; nothing else reacts to it.
 */
package com.zenletro.ddf.pian.listener;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.zenletro.ddf.pian.utils.Logger;

/**
 * Logs how a Taobao goods page opened.
 */
public class TaoGoodsLitener implements AlibcTradeCallback {
    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
        Logger.e("TaoGoodsLitener", "opened " + result.url);
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.e("TaoGoodsLitener", "failed " + code + ": " + msg);
    }
}
