/*
 * Holds app-wide state in static fields set up in onCreate, and keeps a list of open activities so
 * AppExit can finish them all at once. Fresco is initialized in onCreate, before any screen can
 * use it.
 */
package com.zenletro.ddf.pian.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zenletro.ddf.pian.bean.HomeTypeBean;
import com.zenletro.ddf.pian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    private static MyApp instance;
    /**
     * Points at the Application, not an activity, once onCreate has run; null before that.
     */
    public static Context context;
    public static int width;
    public static int height;
    public static int option;
    public static String phone;
    public static Object wxInfo;
    /** Home categories kept for the session; null until someone keeps them. */
    public static List<HomeTypeBean.ResultBean> cateList;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        Fresco.initialize(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static boolean getIsLogin() {
        return SPUtils.isLogin();
    }

    public void addActivity(Activity activity) {
        // Walks backwards so that removing destroyed entries does not shift the ones still to
        // check. The new activity is then appended, even if it is already listed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isDestroyed()) activities.remove(i);
        }
        activities.add(activity);
    }

    /**
     * Finishes every registered activity; the process stays, so the caller can start a fresh
     * screen. logout also ends the user's login.
     */
    public void AppExit(Context context, boolean logout) {
        // Clears the saved token to an empty string before closing the screens; activities already
        // finishing are not finished again.
        if (logout) SPUtils.saveToken("");
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
