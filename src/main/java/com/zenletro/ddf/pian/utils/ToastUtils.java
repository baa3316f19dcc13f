/*
 * Shows a short toast and skips the call when there is no context or nothing to say, so callers
 * need not check either.
 */
package com.zenletro.ddf.pian.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    /**
     * A null context or an empty message shows nothing.
     */
    public static void toast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
