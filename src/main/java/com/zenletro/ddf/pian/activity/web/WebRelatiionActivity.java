package com.zenletro.ddf.pian.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WebRelatiionActivity extends Activity {

    public static void openMain(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebRelatiionActivity.class).putExtra("WebActivity", title)
                .putExtra("WebActivity1", url));
    }
}
