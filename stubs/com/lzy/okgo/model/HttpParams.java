/*
 * Stand-in for OkGo 3's com.lzy.okgo.model.HttpParams: the text and file parameters of a request,
 * in insertion order. A null key or value is not stored, as in the library.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            fileParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    /** With isReplace the value replaces those already under the key, else it is added to them. */
    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace) urlParamsMap.put(key, values = new ArrayList<>());
        values.add(value);
    }

    public void put(Map<String, String> params) {
        if (params == null) return;
        for (Map.Entry<String, String> entry : params.entrySet()) put(entry.getKey(), entry.getValue(), true);
    }

    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null || files.isEmpty()) return;
        List<File> list = fileParamsMap.get(key);
        if (list == null) fileParamsMap.put(key, list = new ArrayList<>());
        list.addAll(files);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
        fileParamsMap.remove(key);
    }
}
