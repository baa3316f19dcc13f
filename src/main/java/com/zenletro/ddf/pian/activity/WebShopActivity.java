/*
 * Shows a shopping page in a WebView with a bottom bar that looks up coupon and commission data
 * for the item being viewed. openMain passes the title and URL as extras, and initData reads them
 * and calls initWebView. initWebView starts an asynchronous shop-key fetch, installs the chrome
 * and view clients, then loads the URL. Each received title checks the page URL against the shop
 * keys, takes the item id from the URL and wires btnQ to request goods details, which goodsView
 * then shows on btnShare and btnPay. Once isPDD is set, Back finishes the activity instead of
 * stepping back in the WebView history.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.velrono.ccy.alibaic.AliManage;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.GoodDetailBean;
import com.zenletro.ddf.pian.listener.TaoGoodsLitener;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.zenletro.ddf.pian.utils.ToastUtils;
import com.zenletro.ddf.pian.utils.Token;

public class WebShopActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.wb_view)
    WebView webView;
    @BindView(R.id.btnShare)
    TextView btnShare;
    @BindView(R.id.btnQ)
    TextView btnQ;
    /**
     * Key for the title extra. The URL extra uses this key with 1 appended ("WebActivity1"), so
     * openMain and initData must build both keys the same way.
     */
    private static final String POSITION = "WebActivity";
    private String title;
    private String url;
    /**
     * Set when a page URL contains the app scheme prefix checked in onReceivedTitle. From then on,
     * ivBack and the Back key finish the activity without using history.
     */
    Boolean isPDD = false;
    /**
     * Substrings of the fetched key value split on ';', so "a;b" gives ["a", "b"]. Stays null
     * until the fetch returns code 200.
     */
    String[] shopKeys = null;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.bm)
    RelativeLayout bm;
    @BindView(R.id.btnPay)
    TextView btnPay;

    @Override
    public void initView() {
        setContentView(R.layout.activity_web_shop);

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity.
     */
    public static void openMain(Context activity, String title, String url) {
        Intent intent = new Intent(activity, WebShopActivity.class);
        intent.putExtra(POSITION, title);
        intent.putExtra(POSITION + 1, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // These keys match the ones openMain writes. A missing extra leaves title or url null.
        title = getIntent().getStringExtra(POSITION);
        url = getIntent().getStringExtra(POSITION + 1);

        tvTitle.setText(title);
        ivBack.setVisibility(View.VISIBLE);
        initWebView();

    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    private WebChromeClient chromeClient;

    /**
     * Created in initWebView. itemId is overwritten whenever onReceivedTitle finds an id, and it
     * is read when btnQ is clicked.
     */
    CPresenter cPresenter;
    String itemId;

    private void initWebView() {
        // The loading shown here is dismissed by onProgressChanged once progress passes 70.
        showLoading();
        cPresenter = new CPresenter(this);
        // Zoom stays off unless the launching Intent sets supportZoom, which openMain does not do.
        boolean zoom = getIntent().getBooleanExtra("supportZoom", false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(zoom);
        webView.getSettings().setBuiltInZoomControls(zoom);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true); // 关键点
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The key fetch is asynchronous. Titles received before it returns skip the coupon-bar
        // check, because shopKeys is still null.
        cPresenter.getShopKey(new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean baseBean) {
                // With any other code, shopKeys stays null, so onReceivedTitle never shows the
                // coupon bar.
                if (baseBean.getCode() == 200) {

                    shopKeys = baseBean.getResult().getValue().split(";");

                }
            }

            @Override
            public void error() {

            }
        });
        chromeClient = new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {
                Logger.e("ggggggggggggg", " view.getUrl()6 == " + view.getUrl());
                // When the URL contains the app scheme, the WebView is hidden first so the scheme
                // page never shows. If the app is installed, the URL is handed to it and this
                // activity finishes. Otherwise the same path is reloaded over https on the web
                // host.
                int a = view.getUrl().indexOf("pinduoduo://com.xunmeng.pinduoduo");
                if (a != -1) {
                    webView.setVisibility(View.GONE);

                    isPDD = true;
                    if (StringUtils.checkApkExist(WebShopActivity.this, "com.xunmeng.pinduoduo")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getUrl()));
                        startActivity(intent);
                        finish();
                        // Returning here skips the key check and scheme handling for an activity
                        // that is finishing.
                        return;
                    } else {
                        view.loadUrl(view.getUrl().replace("pinduoduo://com.xunmeng.pinduoduo", "https://mobile.yangkeduo.com"));
                    }
                }


                String url = view.getUrl();

                // Show the coupon bar when the page URL matches one of the shop keys
                if (shopKeys != null) {
                    // firstMatch turns false only after a key matches and an id is read. A later
                    // matching key returns from the whole callback, which also skips the scheme
                    // launch and super.onReceivedTitle. A match without an id still makes bm
                    // visible, but firstMatch stays true, so the check after the loop hides it
                    // again.
                    boolean firstMatch = true;
                    for (int i = 0; i < shopKeys.length; i++) {

                        Logger.e("dddddddd", " ssskkkkkks == " + (url.indexOf(shopKeys[i]) != -1));


                        if (url.indexOf(shopKeys[i]) != -1) {
                            if (!firstMatch) {
                                return;
                            }
                            bm.setVisibility(View.VISIBLE);
                            btnQ.setText("一键找券查佣金");
                            // The id is the query's own "id" parameter, not one that merely ends
                            // in "id", and runs to the next '&' or the end: "...?id=123&spm=x"
                            // gives "123", and "...?uid=9&id=123" also gives "123". A matching
                            // URL without one leaves this key unmatched.
                            int idAt = url.indexOf("?id=") != -1 ? url.indexOf("?id=") : url.indexOf("&id=");
                            if (idAt == -1) continue;
                            // Starting one past idAt drops the leading '?' or '&', so idPart
                            // begins with "id=" and substring(3) skips those three characters. For
                            // "id=123&spm=x", indexOf('&') is 6, giving substring(3, 6) = "123".
                            String idPart = url.substring(idAt + 1);
                            Logger.e("dddddddd", " ssss == " + idPart);
                            if (idPart.indexOf("&") == -1) {
                                itemId = idPart.substring(3);
                            } else {
                                itemId = idPart.substring(3, idPart.indexOf("&"));
                            }

                            Logger.e("dddddddd", " ssss == " + itemId);


                            // Replaces any earlier listener on each match. The click reads the itemId
                            // field, so it uses the most recent id.
                            btnQ.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Needs app login first, then a non-empty relation id. Without
                                    // a relation id the user is told so, and sRelation or tbLogin
                                    // runs depending on AlibcLogin's state. With one, the goods
                                    // request goes out and its result reaches goodsView.
                                    if (SPUtils.isLogin()) {
                                        if (Token.INSTANCE.getRelation_id().equals("")) {
                                            ToastUtils.toast(WebShopActivity.this, "完成淘宝授权方可享受此项服务");
                                            if (AlibcLogin.getInstance().isLogin()) {
                                                sRelation("");
                                            } else {
                                                tbLogin("");
                                            }
                                        } else {
                                            showLoading();
                                            cPresenter.getShopGoods(itemId, goodsView);
                                        }
                                    } else {
                                        ToastUtils.toast(WebShopActivity.this, "请先登录");
                                    }
                                }
                            });


                            firstMatch = false;
                        }
                    }
                    // No key yielded an id, so the bar is hidden and btnQ is made visible again,
                    // since goodsView hides btnQ after a successful lookup.
                    if (firstMatch) {
                        bm.setVisibility(View.GONE);
                        btnQ.setVisibility(View.VISIBLE);
                    }

                }

                try {

                    Logger.e("ggggggggggggg", " view.getUrl()2 == " + view.getUrl());
                    // Non-web schemes are handed to another app through ACTION_VIEW, and the
                    // WebView steps back to the previous page. If no app can handle the URL,
                    // startActivity throws and the catch swallows it, leaving the page as it was.
                    if (view.getUrl().startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto://") //邮件
                            || url.startsWith("tbopen://") //淘宝
                            || url.startsWith("tel://")//电话
                            || url.startsWith("pinduoduo://")//拼多多
                            || url.startsWith("openapp.jdmobile://")
                            || url.startsWith("dianping://")//大众点评

                    ) {
                        //用Intent发起请求
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getUrl()));
                        startActivity(intent);
                        webView.goBack();   // 开启新的应用之后退回到之前的webView页面

                    }


                } catch (Exception e) {
                    //没有安装该app

                }

                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hide the page's smart banner
                view.loadUrl("javascript:function setTop(){document.querySelector('.smartbanner-wrapper').style.display=\"none\";}setTop();");


                super.onProgressChanged(view, newProgress);
                Logger.e("ggggggggggggg", " newProgress == " + newProgress);

                // Loading ends above 70. At 100 the WebView is shown after a 500 ms sleep on a
                // background thread, posted back through runOnUiThread because views may only
                // change on the UI thread. This also reveals the WebView hidden for a scheme URL
                // that was reloaded over https.
                if (newProgress > 70) {
                    dismissLoading();
                }
                if (newProgress == 100) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                WebShopActivity.this.runOnUiThread(new Runnable() {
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
        webView.setWebChromeClient(chromeClient);
        WebViewClient webViewClient = new WebViewClient() {

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so pages with certificate errors are not
                // displayed.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);
        Logger.e("ggggggggggggg", " url== " + url);
        webView.loadUrl(url);

    }

    /**
     * Receives clicks for all four ids from the binding, but only ivBack is handled here. btnQ,
     * btnPay and btnShare get their behavior from listeners set at runtime, which replace the
     * binding's listener.
     */
    @OnClick({R.id.ivBack, R.id.btnShare, R.id.btnQ, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                if (isPDD) {
                    finish();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * On code 200 it hides btnQ, shows the commission on btnShare, and shows the coupon amount on
     * btnPay, or a buy label when there is no coupon. Its click listeners capture this bean. Code
     * 401 puts the message on btnQ, any other code toasts it, and both result and error dismiss
     * the loading.
     */
    BaseView<GoodDetailBean> goodsView = new BaseView<GoodDetailBean>() {
        @Override
        public void result(GoodDetailBean bean) {
            dismissLoading();
            if (bean.getCode() == 200) {
                btnQ.setVisibility(View.GONE);

                btnShare.setText("分享赚：¥" + bean.getResult().getVelrono_money());
                if (bean.getResult().getCoupon_money() == null) {
                    btnPay.setText("立即购买");
                } else {
                    btnPay.setText("领：" + bean.getResult().getCoupon_money() + "元券");
                }

                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AliManage.getInstance(WebShopActivity.this)
                                .showUrl(bean.getResult().getCoupon_click_url(), new TaoGoodsLitener());
                    }
                });

                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ShareActivity gets the whole result as info, plus its goods type as a
                        // separate extra.
                        startActivity(new Intent(WebShopActivity.this, ShareActivity.class)
                                .putExtra("info", bean.getResult()).putExtra("goods_type", bean.getResult().getGoods_type()));

                    }
                });

            } else if (bean.getCode() == 401) {
                btnQ.setText(bean.getMsg());
            } else {
                ToastUtils.toast(WebShopActivity.this, bean.getMsg());
            }
        }

        @Override
        public void error() {
            dismissLoading();
        }
    };

    /**
     * Back uses the same rule as ivBack and is consumed; every other key goes to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPDD) {
                finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
