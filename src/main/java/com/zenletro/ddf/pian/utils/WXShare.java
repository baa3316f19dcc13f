/*
 * Sends text, and optionally a picture, to WeChat by addressing one of its share activities
 * directly: option 1 opens the chat screen and any other value the Moments screen. If WeChat is
 * not installed, the component is cleared and the intent goes through the system chooser. A
 * thumbnail is first saved to the media store so it can be attached as a stream.
 */
package com.zenletro.ddf.pian.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shares to WeChat with Android share intents: option 1 to a chat, 0 to Moments. Without WeChat
 * the system share sheet is offered.
 */
public class WXShare {
    private static final String PACKAGE = "com.tencent.mm";
    private final Activity activity;

    private WXShare(Activity activity) {
        this.activity = activity;
    }

    public static WXShare getInstance(Activity activity) {
        return new WXShare(activity);
    }

    public void shareWX(int option, String url) {
        send(option, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url));
    }

    /** The picture goes along when the gallery takes it, scaled down to at most 300 px a side. */
    public void shareWX(int option, String title, String url, String description, Bitmap thumb) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        if (thumb != null) {
            // The scale is capped at 1, so small pictures are never enlarged. For a 1200 x 900
            // picture the scale is 300/1200 = 0.25, giving 300 x 225.
            float scale = Math.min(1f, 300f / Math.max(thumb.getWidth(), thumb.getHeight()));
            // Math.max(1, …) keeps each side at least 1 px for a very thin picture, since
            // createScaledBitmap rejects a size of 0.
            Bitmap small = Bitmap.createScaledBitmap(thumb, Math.max(1, (int) (thumb.getWidth() * scale)), Math.max(1, (int) (thumb.getHeight() * scale)), true);
            String image = MediaStore.Images.Media.insertImage(activity.getContentResolver(), small, title, description);
            // insertImage returns null when saving fails, and then the share stays plain text.
            if (image != null) intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        }
        send(option, intent);
    }

    private void send(int option, Intent intent) {
        intent.setComponent(new ComponentName(PACKAGE, option == 1 ? "com.tencent.mm.ui.tools.ShareImgUI" : "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        if (!StringUtils.checkApkExist(activity, PACKAGE)) intent = Intent.createChooser(intent.setComponent(null), "分享到");
        activity.startActivity(intent);
    }
}
