/*
 * Shows a web page under a title read from intent extras. open is package-level, so subclasses can
 * start themselves with the same extras. initData loads the URL into a WebView with JavaScript and
 * DOM storage enabled.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.MyApp;

/**
 * A web page under a title bar; back steps through the page's history first.
 */
public class WebActivity extends BaseActivity {
    /**
     * The title is stored under this key and the URL under this key with "1" appended.
     */
    private static final String POSITION = "WebActivity";
    WebView webView;

    public static void openMain(Context context, String title, String url) {
        open(context, WebActivity.class, title, url);
    }

    static void open(Context context, Class<?> page, String title, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this page.
        context.startActivity(new Intent(context, page).putExtra(POSITION, title).putExtra(POSITION + "1", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.tvTitle)).setText(getIntent().getStringExtra(POSITION));
        // The title-bar back button goes through onBackPressed, so it steps through page history
        // as well.
        findView(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        webView = findView(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(POSITION + "1"));
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
