/*
 * Stand-in for the Alibaba Baichuan SDK, a trade and sign-in service that is not rebuilt: how a trade page is shown.
 */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {
    public String clientType, backUrl, title;
    public OpenType openType = OpenType.Auto;
    public boolean pageClose;
    public AlibcFailModeType failMode;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setPageClose(boolean pageClose) {
        this.pageClose = pageClose;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType failMode) {
        this.failMode = failMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
