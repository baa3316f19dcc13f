/*
 * Thin wrappers over android.util.Log at error and debug level.
 */
package com.zenletro.ddf.pian.utils;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        // Concatenating with "" turns a null message into "null", since Log rejects a null
        // message.
        Log.e(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
