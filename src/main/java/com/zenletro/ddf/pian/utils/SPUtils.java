/*
 * Wraps one private SharedPreferences file named "pian", reached through MyApp.context, so that
 * context must be set before any call. Every save uses apply, which writes to disk in the
 * background while later reads in the same process already see the new value. The token, id,
 * level, profile and location values each sit under their own fixed key. Login state comes from
 * the token alone.
 */
package com.zenletro.ddf.pian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenletro.ddf.pian.base.MyApp;

/**
 * The app's stored settings and login state. A user is logged in while a token is stored.
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return MyApp.context.getSharedPreferences("pian", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getToken() {
        return getString("token", "");
    }

    public static void saveToken(String token) {
        // A null token is stored as "", so isLogin then reads as logged out.
        saveString("token", token == null ? "" : token);
    }

    public static boolean isLogin() {
        return !getToken().equals("");
    }

    public static String getID() {
        return getString("id", "");
    }

    public static void saveID(String id) {
        saveString("id", id);
    }

    public static String getLevel() {
        // Level and the coordinates default to "0" rather than "", so before anything is saved
        // they read as zero.
        return getString("level", "0");
    }

    public static void saveLevel(String level) {
        // Null or empty becomes "0", the same value getLevel returns by default.
        saveString("level", level == null || level.isEmpty() ? "0" : level);
    }

    public static void saveNickName(String nickName) {
        saveString("nick_name", nickName);
    }

    public static void saveHeadUrl(String url) {
        saveString("head_url", url);
    }

    public static String getLat() {
        return getString("lat", "0");
    }

    public static String getLng() {
        return getString("lng", "0");
    }

    public static void saveAdCode(String adCode) {
        saveString("ad_code", adCode);
    }

    public static void saveProvince(String province) {
        saveString("province", province);
    }

    public static void saveCity(String city) {
        saveString("city", city);
    }

    public static void saveDistrict(String district) {
        saveString("district", district);
    }

    public static void saveAddress(String address) {
        saveString("address", address);
    }
}
