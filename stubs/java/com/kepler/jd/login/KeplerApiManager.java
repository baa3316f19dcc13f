/*
 * Stand-in for the JD Kepler SDK, a sign-in and shopping service that is not rebuilt: the login state is kept locally (code 1 = not logged in), login succeeds at once, and a JD
 * page opens with ACTION_VIEW.
 */
package com.kepler.jd.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private boolean loggedIn;
    private Context context;

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void checkLoginState(ActionCallBck callback) {
        callback.onDateCall(loggedIn ? 0 : 1, loggedIn ? "已登录" : "未登录");
    }

    public void login(Activity activity, LoginListener listener) {
        context = activity.getApplicationContext();
        loggedIn = true;
        listener.authSuccess();
    }

    public void cancelAuth(Context context) {
        loggedIn = false;
    }

    public void openJDUrlWebViewPage(String url, KeplerAttachParameter parameter) throws KeplerBufferOverflowException {
        if (url != null && url.length() > 2048) throw new KeplerBufferOverflowException("url too long");
        // Before any login() no context is stored, and the call does nothing; the SDK opens pages
        // without a sign-in.
        if (context == null || url == null) return;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
