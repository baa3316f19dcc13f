/*
 * Shows a web page in a BridgeWebView, taking the title and URL from intent extras and adding the
 * user's token or ID as a query parameter. As each page's title arrives, the chrome client checks
 * the page URL. One app-specific scheme is handed to that installed app or rewritten to its https
 * web address. Other non-web schemes are passed to ACTION_VIEW, and then the WebView steps back.
 * The back icon and the back key share the same rule: finish when isPDD is set, otherwise step
 * back through the WebView history. Sharing asks the server for a URL through getShareNet;
 * httpResponse stores it and shows the share popup, whose callbacks send shareUrl.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.QQShare;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.zenletro.ddf.pian.utils.WXShare;

import java.util.ArrayList;

import rx.Observable;

public class StoreWebActivity extends BaseActivity implements ShareUrlPopupwindow.OnShareClickListener, HttpRxListener {
    /**
     * The title extra uses this key. The URL extra uses POSITION + 1, which string concatenation
     * turns into "WebActivity1".
     */
    private static final String POSITION = "WebActivity";
    private WebChromeClient chromeClient;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String url;
    private String shareUrl;
    private ShareUrlPopupwindow mPopupwindow;
    ArrayList<String> list;
    String txt2 = "";
    String txt1 = "";
    private String title = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_web_store);
    }

    public static void openMain(Context context, String position, String sUrl) {
        // 打开web页面
        Intent intent = new Intent(context, StoreWebActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(POSITION + 1, sUrl);
        // FLAG_ACTIVITY_NEW_TASK lets openMain start the page from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra(POSITION));
        url = getIntent().getStringExtra(POSITION + 1);
        // A missing URL becomes "", so the contains and indexOf checks below never see null.
        if (url == null) url = "";
        ivBack.setVisibility(View.VISIBLE);

        String separator = url.contains("?") ? "&" : "?";
        if (url.indexOf("id=") == -1) {
            url += separator + "token=" + SPUtils.getToken();
        } else {
            url += separator + "id=" + SPUtils.getID();
        }

        initWebView();
        // txt2 holds the app name, used as the share text by qq and zone.
        txt2 = getString(R.string.app_name);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @BindView(R.id.webBridge)
    BridgeWebView webView;

    private void initWebView() {
        // The loading indicator stays up until onProgressChanged passes 70.
        showLoading();

        // The supportZoom extra, false by default, switches pinch zoom and the built-in zoom
        // controls together.
        boolean isSupport = getIntent().getBooleanExtra("supportZoom", false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(isSupport);
        webView.getSettings().setBuiltInZoomControls(isSupport);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A wide viewport plus overview mode scales the page to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Logger.e("ggggggggggggg", " view.getUrl()6 == " + view.getUrl());
                // The check runs on the page URL reported at the moment the title arrives, not on
                // the URL first loaded.
                if (view.getUrl().indexOf("pinduoduo://com.xunmeng.pinduoduo") != -1) {
                    //此处处理是否安装拼多多若未安装,loadUrl拼多多网页版
                    webView.setVisibility(View.GONE);
                    isPDD = true;
                    String packageName = "com.xunmeng.pinduoduo";
                    // If the package is installed, the scheme URL opens that app and this screen
                    // finishes. Otherwise only the scheme prefix is replaced by an https host, so
                    // the path and query stay the same.
                    if (StringUtils.checkApkExist(StoreWebActivity.this, packageName)) {
                        //启动拼多多的app
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(view.getUrl()));
                        startActivity(intent);
                        finish();
                        return;
                    } else {
                        //未安装则加载拼多多网页版
                        view.loadUrl(view.getUrl()
                                .replace("pinduoduo://com.xunmeng.pinduoduo",
                                        "https://mobile.yangkeduo.com"));
                    }
                }
                try {
                    Logger.e("ggggggggggggg", " view.getUrl()2 == " + view.getUrl());
                    if (view.getUrl().startsWith("weixin://") || view.getUrl().startsWith("alipays://") ||
                            view.getUrl().startsWith("mailto://") || view.getUrl().startsWith("tbopen://") ||
                            view.getUrl().startsWith("tel://") || view.getUrl().startsWith("pinduoduo://") ||
                            view.getUrl().startsWith("openapp.jdmobile://") ||
                            view.getUrl().startsWith("dianping://")) {//各种scheme
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getUrl()));
                        startActivity(intent);
                        // After handing the URL to another app, goBack returns the WebView to the
                        // page that linked to it, so the unloadable scheme page is not left on
                        // screen.
                        webView.goBack();
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                }
                super.onReceivedTitle(view, title);
            }

            //加载进度,可以用于加载框
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.e("ggggggggggggg", " newProgress == " + newProgress);
                // Example: at progress 80 the loading indicator is dismissed. At 100 a background
                // thread waits 500 ms, then makes the WebView visible on the UI thread, because
                // view changes must run on the main thread.
                if (newProgress > 70) {
                    dismissLoading();
                }
                if (newProgress == 100) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.setVisibility(View.VISIBLE);
                                    }
                                });

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();

                }
            }
        };
        Logger.e("ggggggggggggg", " url== " + url);
        webView.setWebChromeClient(chromeClient);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());//设置webview内部跳转
        webView.loadUrl(url);
    }

    Boolean isPDD = false;

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        // Once a scheme page has been handled, the history only holds pages that led to it, so the
        // screen simply closes.
        if (isPDD) {
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isPDD) {
                    finish();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                // Returning true consumes the back key, so the default finish never runs. All
                // other keys go to the superclass.
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends the token and type "1" with request code 1, and httpResponse handles the reply.
     */
    private void getShareNet() {
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<BaseBean> bus = RtRxOkHttp.getApiService().getSetShareAppNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        baseParameter.put("type", "1");
        RtRxOkHttp.getInstance().createRtRx(this, bus, this, 1);
    }

    @Override
    public void httpResponse(Object result, boolean isSuccess, int requestCode) {
        if (isSuccess) {
            dismissLoading();
            switch (requestCode) {
                case 1:
                    BaseBean bean = (BaseBean) result;
                    // Only code2 200 stores the server's share URL and opens the popup at the
                    // bottom of the screen. Other codes show a retry toast.
                    if (bean.getCode2() == 200) {

                        shareUrl = bean.getResult().getUrl();
                        mPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        toastMsg("网络不稳定,请稍后重试");
                    }
                    break;
            }
        }

    }

    @Override
    public void weixin() {
        // weixin and pengyou call the same shareWX method and differ only in the first argument, 1
        // here and 0 in pengyou.
        WXShare.getInstance(StoreWebActivity.this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // Passes the stored share URL, the logo constant, txt1 (empty unless set elsewhere) and
        // the app name in txt2.
        QQShare.getInstance(StoreWebActivity.this).onClickShare(shareUrl, Constant.HTTP_LOGO, txt1, txt2);
    }

    @Override
    public void zone() {
        QQShare.getInstance(StoreWebActivity.this).shareToQzone(shareUrl, list, txt1, txt2);
    }

    @Override
    public void wb() {

    }

    @Override
    public void pengyou() {
        WXShare.getInstance(StoreWebActivity.this).shareWX(0, shareUrl);
    }
}
