/*
 * Extends MyApp for Robolectric, which uses a Test-prefixed application class found in the same
 * package; the resets run after MyApp's own start-up, so every test gets an application in the
 * same starting state.
 */
package com.zenletro.ddf.pian.base;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.kepler.jd.login.KeplerApiManager;
import com.squareup.picasso.PicassoProvider;
import com.velrono.ccy.alibaic.AliManage;
import com.zenletro.ddf.pian.utils.Token;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application under Robolectric. Robolectric does not start the manifest's content providers
 * as a device does, so Picasso's is started here; and it keeps statics from test to test in one
 * process, so what a new process starts without is set back: ButterKnife's tap debounce, the
 * Taobao helper's activity, the session values and the sign-in stand-ins.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        // MyApp's start-up runs first so that the resets below overwrite anything it set.
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(AliManage.class, "aliManage", null);
        Token.INSTANCE.setRelation_id("");
        Token.INSTANCE.setInvitation("");
        Token.INSTANCE.setTb_openid(null);
        Token.INSTANCE.setShop("");
        AlibcLogin.getInstance().logout(null);
        KeplerApiManager.getWebViewService().cancelAuth(this);
    }

    /**
     * Writes a static field by reflection, private ones included; null is the receiver because the
     * field is static. A missing or renamed field becomes IllegalStateException, so start-up fails
     * instead of keeping stale state.
     */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
