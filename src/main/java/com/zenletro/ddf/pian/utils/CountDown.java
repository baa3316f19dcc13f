/*
 * Reposts one Runnable on the main-thread Handler after every interval, lowering left each time
 * until it is no longer positive.
 */
package com.zenletro.ddf.pian.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down from total to 0 in steps of interval seconds on the main thread.
 */
public class CountDown {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private final CountDownCallback callback;
    private long left;

    public CountDown(long total, long interval, CountDownCallback callback) {
        this.left = total;
        this.interval = interval;
        this.callback = callback;
    }

    public void start() {
        handler.postDelayed(tick, interval * 1000);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With total 60 and interval 1, ongoingCallback gets 59 down to 1 and then onFinish
            // follows. With total 10 and interval 3 it gets 7, 4 and 1, then -2 ends it, so 0 is
            // never reported.
            left -= interval;
            if (left > 0) {
                callback.ongoingCallback(left);
                handler.postDelayed(this, interval * 1000);
            } else {
                callback.onFinish();
            }
        }
    };

    public interface CountDownCallback {
        void ongoingCallback(long value);

        void onFinish();
    }
}
