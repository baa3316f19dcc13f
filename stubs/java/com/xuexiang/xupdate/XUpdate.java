/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves, written from the app's
 * calls: fetches the update address given and, when the reply says a newer version exists
 * ({"UpdateStatus":1,"VersionName","ModifyContent","DownloadUrl"}), offers its download link.
 */
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class XUpdate {

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String url;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Ignored; the library adds a button to keep downloading in the background.
         */
        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public void update() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    final JSONObject reply = new JSONObject(fetch(url));
                    // Only status 1 is offered; the library also handles forced updates (status
                    // 2), and it downloads and installs the file itself rather than handing the
                    // link to a browser.
                    if (reply.optInt("UpdateStatus") == 1) main.post(() -> offer(reply));
                } catch (Exception ignored) {
                    // no reply: nothing to offer
                }
            }).start();
        }

        private void offer(final JSONObject reply) {
            new AlertDialog.Builder(context).setTitle("发现新版本 " + reply.optString("VersionName"))
                    .setMessage(reply.optString("ModifyContent"))
                    .setPositiveButton("下载", (d, w) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(reply.optString("DownloadUrl"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                    .setNegativeButton("以后再说", null).show();
        }

        private static String fetch(String address) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        }
    }
}
