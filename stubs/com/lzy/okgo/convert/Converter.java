/*
 * Stand-in for OkGo 3's com.lzy.okgo.convert.Converter: turns the raw okhttp3 response into the
 * callback's type, off the main thread.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
