/*
 * Same page as WebActivity, started as its own activity class with the same title and URL extras.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Context;

/**
 * The customer-service web page.
 */
public class WebKFActivity extends WebActivity {

    public static void openMain(Context context, String title, String url) {
        open(context, WebKFActivity.class, title, url);
    }
}
