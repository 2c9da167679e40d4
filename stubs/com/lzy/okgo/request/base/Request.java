/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: the url, tag, headers and params of
 * one call (the common ones of OkGo first), and its asynchronous execution on the served okhttp3
 * with the callback's methods delivered on the main thread.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected Callback<T> callback;

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        params.put(go.getCommonParams());
        headers.put(go.getCommonHeaders());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** A value put again under the same key replaces the earlier one unless isReplace is false. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R removeParam(String key) {
        params.remove(key);
        return (R) this;
    }

    /** The body to send, or null for a request without one. */
    protected abstract RequestBody generateRequestBody();

    /** The okhttp3 request for this call, with the tag that cancelTag looks for. */
    protected abstract okhttp3.Request generateRequest(RequestBody body);

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * Starts the call. onStart comes first on the main thread; then onSuccess, or onError for a
     * failed call, a 404 or 5xx status, or a failed conversion; onFinish comes last.
     */
    public void execute(final Callback<T> callback) {
        this.callback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(generateRequestBody()));
                } catch (Throwable e) {
                    deliver(Response.<T>error(e));
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(Response.<T>error(e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        int code = response.code();
                        if (code == 404 || code >= 500) {
                            response.close();
                            deliver(Response.<T>error(new HttpException(code, response.message())));
                            return;
                        }
                        try {
                            deliver(Response.success(callback.convertResponse(response)));
                        } catch (Throwable e) {
                            deliver(Response.<T>error(e));
                        }
                    }
                });
            }
        });
    }

    private void deliver(final Response<T> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }

    protected static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
