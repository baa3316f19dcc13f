package com.zenletro.ddf.pian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class GoodVideoDetailsActivity extends Activity {
    private static final String POSITION = "GoodDetailsActivity";

    public static void openMain(Context context, String title, String id, String goodsType) {
        context.startActivity(new Intent(context, GoodVideoDetailsActivity.class).putExtra(POSITION, id)
                .putExtra(POSITION + "1", title).putExtra(POSITION + "2", goodsType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
