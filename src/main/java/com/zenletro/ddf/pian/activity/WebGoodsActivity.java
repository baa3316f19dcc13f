/*
 * Same page as WebActivity, started as its own activity class with the same title and URL extras.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Context;

/**
 * A themed goods web page.
 */
public class WebGoodsActivity extends WebActivity {

    public static void openMain(Context context, String title, String url) {
        open(context, WebGoodsActivity.class, title, url);
    }
}
