/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest: a GET whose params go into the query
 * string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody body) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) urlBuilder.addQueryParameter(param.getKey(), value);
        }
        return newBuilder().url(urlBuilder.build()).get().build();
    }
}
