/*
 * Small helpers for text fields, the clipboard and package info. setCopy also records the copied
 * text through Token, so the app can later tell its own clipboard text from text the user copied.
 * getCopy reads the first clip item back as trimmed text. The package lookups return a blank
 * PackageInfo or false instead of throwing when a package is not found.
 */
package com.zenletro.ddf.pian.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;

public class StringUtils {

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Copies text to the clipboard and records it, so coming back to the app does not offer to
     * search what the app copied itself.
     */
    public static void setCopy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Token.INSTANCE.addKey(text);
    }

    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText also turns a uri or intent item into text, so a clip that is not text still
        // yields a string.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString().trim();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo makes getVersionCode give 0 and getVersion give null.
            return new PackageInfo();
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersion(Context context) {
        return packageInfo(context).versionName;
    }

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
