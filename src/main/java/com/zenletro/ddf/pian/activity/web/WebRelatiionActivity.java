/*
 * Opens a page in a WebView through AliManage.showUrlelation, using a title and an address that
 * openMain passes as extras. Both extra keys come from POSITION, with the address stored under
 * POSITION followed by "1". openMain and initData must therefore build the keys the same way.
 */
package com.zenletro.ddf.pian.activity.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velrono.ccy.alibaic.AliManage;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.listener.TaoGoodsLitener;

/**
 * The Taobao authorisation page; once it has loaded, the back end holds the user's relation id,
 * which the goods page fetches when the user comes back to it.
 */
public class WebRelatiionActivity extends BaseActivity {
    /**
     * This is the title key; the address key is this value followed by "1", that is
     * "WebActivity1".
     */
    private static final String POSITION = "WebActivity";
    private WebView webView;

    public static void openMain(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebRelatiionActivity.class).putExtra(POSITION, title)
                .putExtra(POSITION + "1", url));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.tvTitle)).setText(getIntent().getStringExtra(POSITION));
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        webView = findView(R.id.webView);
        // JavaScript is turned on before the page is handed to showUrlelation, so it is already on
        // for the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing address extra arrives here as null; nothing above checks for it.
        AliManage.getInstance(this).showUrlelation(getIntent().getStringExtra(POSITION + "1"), webView,
                new WebViewClient(), new WebChromeClient(), new TaoGoodsLitener());
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
