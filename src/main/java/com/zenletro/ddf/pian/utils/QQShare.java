/*
 * Shares a page as plain text: title, summary and url are joined into one message and sent from
 * the held activity. The intent is pinned to the QQ or Qzone package when that app is installed,
 * and otherwise goes through the system chooser. Every getInstance call makes a new instance.
 */
package com.zenletro.ddf.pian.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Shares to QQ or Qzone with Android share intents; without QQ the system share sheet is offered.
 */
public class QQShare {
    private final Activity activity;

    private QQShare(Activity activity) {
        this.activity = activity;
    }

    public static QQShare getInstance(Activity activity) {
        return new QQShare(activity);
    }

    public void onClickShare(String url, String imageUrl, String title, String summary) {
        send("com.tencent.mobileqq", title, summary + "\n" + url);
    }

    public void shareToQzone(String url, ArrayList<String> imageUrls, String title, String summary) {
        send("com.qzone", title, summary + "\n" + url);
    }

    private void send(String app, String title, String text) {
        // For title T, summary S and url U the text reads T, S and U on three lines, and T is also
        // the subject.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        if (StringUtils.checkApkExist(activity, app)) intent.setPackage(app);
        else intent = Intent.createChooser(intent, "分享到");
        activity.startActivity(intent);
    }
}
