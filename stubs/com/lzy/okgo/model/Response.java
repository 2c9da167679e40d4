/*
 * Stand-in for OkGo 3's com.lzy.okgo.model.Response: the converted body of a call, or the
 * exception that ended it.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable throwable;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        return response;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }
}
