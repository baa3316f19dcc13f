/*
 * Helpers that every test class uses. backend must be called before any screen is built, and login
 * creates a session through the real login screen. await pumps the Robolectric main looper while
 * polling a condition, and texts flattens visible text for contains checks. Replies and queued
 * main-thread work only run while await pumps the looper, so every wait in the tests goes through
 * it.
 */
package com.zenletro.ddf.pian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenletro.ddf.pian.activity.SplashActivity;
import com.zenletro.ddf.pian.activity.store.Login2Activity;
import com.zenletro.ddf.pian.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Starts the back end and the app as the launcher does, and waits for screens. */
public class Screens {

    /** A fresh back end with the data file's contents. */
    public static void backend() throws Exception {
        Backend.start(Constant.HTTP);
        // Reset runs every time, so changes made by an earlier test, such as a deleted message or
        // an issued code, do not carry over.
        Backend.reset();
    }

    /** Launches SplashActivity as the launcher does and returns the intent it starts after the countdown. */
    public static Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances the main looper two seconds of clock time so the splash countdown's delayed
        // post runs. Returns null if nothing was started by then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Logs in through the login screen with the code the back end sent. */
    public static void login(String phone) {
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.tvGetCode).performClick();
        // The result of the wait is ignored here. If no code arrives, the code field gets null,
        // and the caller's later assertions fail instead.
        await(() -> Backend.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.etCode)).setText(Backend.sentCode(phone));
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) {
        return await(condition, 10000);
    }

    /** Runs the main looper until the condition holds, for at most the time given. */
    public static boolean await(BooleanSupplier condition, long millis) {
        // The deadline is wall-clock time. Each pass runs what is already due on the main looper
        // and then checks the condition. It sleeps 20 ms so reply threads can post back, which
        // makes about 25 passes in 500 ms. With a condition that is always false, it becomes a
        // pause that keeps the looper running. An interrupt returns false at once. After the
        // deadline the condition is checked one last time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The texts of the visible text views, in layout order. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, so the text comes out in layout order. A view that is not VISIBLE is skipped
     * together with its whole subtree. Text views with empty text are skipped. Edit fields and
     * buttons count too, and each text is followed by a newline.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
