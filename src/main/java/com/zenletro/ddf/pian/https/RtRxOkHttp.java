/*
 * Builds one shared ApiService and runs its calls. getApiService creates the Retrofit client on
 * first use and keeps it in a static field. createRtRx subscribes a call's Observable on the IO
 * scheduler and delivers the outcome on the main thread to an HttpRxListener, tagged with the
 * caller's request code.
 */
package com.zenletro.ddf.pian.https;

import android.content.Context;

import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit on OkHttp against the back end; replies come back on the main thread.
 */
public class RtRxOkHttp {
    private static RtRxOkHttp instance;
    private static ApiService apiService;

    public static RtRxOkHttp getInstance() {
        if (instance == null) instance = new RtRxOkHttp();
        return instance;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            // Connecting times out after 10 seconds and reading after 20; either timeout ends the
            // request through the error path.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS).build();
            // Retrofit requires a base address ending in a slash, and Constant.HTTP has none, so
            // one is appended.
            apiService = new Retrofit.Builder().baseUrl(Constant.HTTP + "/").client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Runs the request off the main thread and hands the listener the body with true, or null
     * with false on any failure, with the caller's request code.
     */
    @SuppressWarnings("unchecked")
    public <T> void createRtRx(Context context, Observable<T> observable, final HttpRxListener listener, final int requestCode) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.httpResponse(body, true, requestCode), e -> {
                    Logger.e("RtRxOkHttp", "request " + requestCode + " failed: " + e);
                    listener.httpResponse(null, false, requestCode);
                });
    }
}
