/*
 * Stand-in for OkGo 3's com.lzy.okgo.exception.HttpException: the server answered with an error
 * status (404 or 5xx).
 */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
    }
}
