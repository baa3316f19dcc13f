/*
 * Wraps the Alibaba Baichuan trade SDK to open URLs through its trade pages, and to log out. One
 * shared instance holds a single AlibcShowParams, taoke params and an extra-params map. Each open
 * method rewrites the show params' client type, open type, back URL, fail mode and title. It then
 * hands them to AlibcTrade.openByUrl along with the caller's WebView, clients and callback.
 * Because that show-params object is shared and mutated in place, settings left by one call carry
 * into any later call that does not reset them. Callers first obtain the instance through
 * getInstance, passing their current Activity.
 */
package com.velrono.ccy.alibaic;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

import java.util.HashMap;
import java.util.Map;

public class AliManage {

    private static AliManage aliManage;
    private static Activity activity;
    private Activity mContext;
    private AlibcTaokeParams alibcTaokeParams = null;
    private AlibcShowParams alibcShowParams;
    private AlibcBasePage detailPage;
    private Map<String, String> exParams;

    /**
     * The open type is not set here; every open method except showUrl2(url, callback) sets it
     * before calling the SDK.
     */
    private AliManage(Activity context) {
        mContext = context;
        alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
        alibcShowParams = new AlibcShowParams();
        alibcTaokeParams.setAdzoneid("");
        alibcShowParams.setClientType("taobao");

        alibcShowParams.setBackUrl("com.zenletro.ddf.pian");
        alibcShowParams.setPageClose(false);
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        alibcShowParams.setTitle("千慧小姐");
        // Nothing here adds entries, so every open call receives this same empty map.
        exParams = new HashMap<>();
    }

    public static AliManage getInstance(Activity activity) {
        // One instance is kept, and each call points it at the caller's Activity, so pages open
        // and toasts show from the screen that asks.
        if (aliManage == null) {
            aliManage = new AliManage(activity);
        }
        AliManage.activity = activity;
        aliManage.mContext = activity;
        return aliManage;
    }
    /**
     * Forces native opening with fail mode NONE and passes null for the WebView and WebViewClient,
     * so only the chrome client and callback reach the SDK.
     */
    public void showUrl(String url, final WebView webView, WebChromeClient chromeClient, AlibcTradeCallback alibcTradeCallback) {
        alibcShowParams.setClientType("taobao");

        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setBackUrl("com.zenletro.ddf.pian");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
        alibcShowParams.setTitle("千慧小姐");
        AlibcTrade.openByUrl(mContext,"千慧小姐", url, null , null, chromeClient, alibcShowParams, alibcTaokeParams, exParams, alibcTradeCallback);
    }
    /**
     * Uses the same native, no-fallback settings as the four-argument showUrl, but forwards the
     * caller's WebView and WebViewClient and uses its own title, which also goes to openByUrl as
     * the title argument.
     */
    public void showUrlelation(String url, final WebView webView, final WebViewClient webViewClient, WebChromeClient webChromeClient,AlibcTradeCallback alibcTradeCallback) {
        alibcShowParams.setClientType("taobao");

        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setBackUrl("com.zenletro.ddf.pian");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
        alibcShowParams.setTitle("应用授权");
        AlibcTrade.openByUrl(mContext,"应用授权", url, webView, webViewClient, webChromeClient, alibcShowParams, alibcTaokeParams, exParams, alibcTradeCallback);
    }
    /**
     * Lets the SDK choose the open mode (Auto) and falls back to H5 on native failure; the
     * caller's WebView is passed, with no WebViewClient.
     */
    public void showUrl2(String url, WebView webView, WebChromeClient chromeClient, AlibcTradeCallback callback) {
        alibcShowParams.setClientType("taobao");

        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setBackUrl("com.zenletro.ddf.pian");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        alibcShowParams.setTitle("千慧小姐");
        AlibcTrade.openByUrl(mContext,"千慧小姐", url, webView, null, chromeClient, alibcShowParams, alibcTaokeParams, exParams, callback);
    }
    /**
     * Same settings as the four-argument showUrl2, but the caller's WebViewClient is forwarded as
     * well.
     */
    public void showUrl3(String url, WebView webView, final WebViewClient webViewClient, WebChromeClient webChromeClient,AlibcTradeCallback alibcTradeCallback) {
        alibcShowParams.setClientType("taobao");

        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setBackUrl("com.zenletro.ddf.pian");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        alibcShowParams.setTitle("千慧小姐");
        AlibcTrade.openByUrl(mContext,"千慧小姐", url, webView, webViewClient, webChromeClient, alibcShowParams, alibcTaokeParams, exParams, alibcTradeCallback);
    }
    /**
     * Native opening that falls back to the download mode on failure; the title argument is empty,
     * and no WebView or clients are given.
     */
    public void showUrl(String url, AlibcTradeCallback alibcTradeCallback) {
        alibcShowParams.setClientType("taobao");

        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setBackUrl("com.zenletro.ddf.pian");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        alibcShowParams.setTitle("千慧小姐");
        AlibcTrade.openByUrl(mContext,"", url, null, null, null, alibcShowParams, alibcTaokeParams, exParams, alibcTradeCallback);
    }
    /**
     * Self-contained variant: new default clients and a built-in callback are created for each
     * call, so the caller gets no result back.
     */
    public void showUrl3(String url) {
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setBackUrl("com.zenletro.ddf.pian");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
        alibcShowParams.setTitle("千慧小姐");

        AlibcTrade.openByUrl(mContext,"", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onFailure(int code, String error) {
                AlibcLogger.e("ssssss", "code=" + code + ", msg=" + error);
                // Only code -1 is shown to the user as a toast carrying the SDK message; other
                // failures are only logged. The toast uses mContext, which is the Activity most
                // recently passed to getInstance.
                if(code == -1) {
                    Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {
                AlibcLogger.i("sssssss", "request success");
            }
        });
    }
    public void openStore(String shopId, String shopName) {
        new AlibcShopPage(shopId);
        // The shop name stays as the shared title, and only showUrl2(url, callback) would open
        // with it, since every other open method overwrites the title first.
        alibcShowParams.setTitle(shopName);

    }

    /**
     * Sets no parameters, so it opens with whatever the last open call wrote, or the constructor
     * defaults if none has run. A new WebView is built from mContext on each call.
     */
    public void showUrl2(String url, final AlibcTradeCallback callback) {
        AlibcTrade.openByUrl(mContext, "", url, new WebView(mContext), null, new WebChromeClient() , alibcShowParams, alibcTaokeParams, exParams, callback);
    }
    /**
     * 退出登录
     */

    public static void logOut(Activity activity, final AlibcLoginCallback callback) {
        // Static and independent of the shared instance and its params; the outcome is reported
        // only through the given callback.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(callback);
    }
}
