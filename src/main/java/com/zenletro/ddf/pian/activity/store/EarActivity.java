package com.zenletro.ddf.pian.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EarActivity extends Activity {

    public static void openMain(Context context, int period) {
        context.startActivity(new Intent(context, EarActivity.class).putExtra("type", period));
    }
}
