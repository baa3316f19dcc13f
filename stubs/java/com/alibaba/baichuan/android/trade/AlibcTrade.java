/*
 * Stand-in for the Alibaba Baichuan SDK, a trade and sign-in service that is not rebuilt: a trade page loads into the WebView it is given, else opens with ACTION_VIEW, and calls back.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    /**
     * This stub ignores showParams, taokeParams and exParams and reports success once loading
     * starts; the Baichuan SDK uses them to open the Taobao app or a web page with affiliate ids.
     */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView, WebViewClient webViewClient,
                                WebChromeClient webChromeClient, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> exParams, AlibcTradeCallback callback) {
        if (url == null || url.isEmpty()) {
            if (callback != null) callback.onFailure(-1, "链接为空");
            return -1;
        }
        if (webView != null) {
            if (webViewClient != null) webView.setWebViewClient(webViewClient);
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(url);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                if (callback != null) callback.onFailure(-1, "无法打开链接");
                return -1;
            }
        }
        if (callback != null) callback.onTradeSuccess(new AlibcTradeResult(url));
        return 0;
    }
}
