/*
 * Builds a dialog without a title from dialog_kefu, showing the given WeChat id, and loads the QR
 * code with Picasso when a url is given. Tapping the confirm button copies the id through
 * StringUtils.setCopy, which also marks it as the app's own copy. It then shows a toast and closes
 * the dialog.
 */
package com.zenletro.ddf.pian.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.zenletro.ddf.pian.utils.ToastUtils;

/**
 * Customer service on WeChat: its WeChat id, copied on a tap, and its QR code.
 */
public class SelfKeFuDialog extends Dialog {
    private final Activity activity;
    private final String weixinUser, weixinErweima;

    public SelfKeFuDialog(Activity activity, String weixinUser, String weixinErweima) {
        super(activity);
        this.activity = activity;
        this.weixinUser = weixinUser;
        this.weixinErweima = weixinErweima;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_kefu);
        ((TextView) findViewById(R.id.tvWX)).setText("微信号：" + weixinUser);
        // A null or empty url is skipped, which leaves the image view as the layout sets it.
        if (!TextUtils.isEmpty(weixinErweima)) Picasso.get().load(weixinErweima).into((ImageView) findViewById(R.id.ivCode));
        findViewById(R.id.yes).setOnClickListener(v -> {
            StringUtils.setCopy(weixinUser, activity);
            ToastUtils.toast(activity, "已复制微信号");
            dismiss();
        });
    }
}
