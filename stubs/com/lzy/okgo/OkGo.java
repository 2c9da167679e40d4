/*
 * Stand-in for OkGo 3 (com.lzy.okgo.OkGo), which no registry here serves: the entry point that
 * makes requests, holds the shared OkHttpClient with the common headers and params, and cancels
 * calls by tag. The HTTP work is done by the served okhttp3.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    public static final long DEFAULT_MILLISECONDS = 60000;

    private static final OkGo INSTANCE = new OkGo();

    private Handler delivery;
    private OkHttpClient okHttpClient;
    private HttpParams commonParams;
    private HttpHeaders commonHeaders;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Callbacks are delivered on the main thread through this handler. */
    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public OkGo addCommonParams(HttpParams commonParams) {
        if (this.commonParams == null) this.commonParams = new HttpParams();
        this.commonParams.put(commonParams);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkGo addCommonHeaders(HttpHeaders commonHeaders) {
        if (this.commonHeaders == null) this.commonHeaders = new HttpHeaders();
        this.commonHeaders.put(commonHeaders);
        return this;
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
