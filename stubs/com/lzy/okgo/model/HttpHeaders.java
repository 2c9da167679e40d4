/*
 * Stand-in for OkGo 3's com.lzy.okgo.model.HttpHeaders: the headers of a request, in insertion
 * order. A null key or value is not stored.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    public void put(Map<String, String> headers) {
        if (headers == null) return;
        for (Map.Entry<String, String> entry : headers.entrySet()) put(entry.getKey(), entry.getValue());
    }
}
