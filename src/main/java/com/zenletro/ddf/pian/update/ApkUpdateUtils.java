/*
 * Hands an address to whichever app handles ACTION_VIEW, normally a browser.
 */
package com.zenletro.ddf.pian.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ApkUpdateUtils {
    /**
     * Opens the download address in the browser.
     */
    public static void openBrowser(Context context, String url) {
        // NEW_TASK lets a non-Activity context start it. If no app handles the address,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
