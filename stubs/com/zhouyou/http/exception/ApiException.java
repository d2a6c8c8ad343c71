// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.exception;

/**
 * A failed request: the server's message and the HTTP status, or for a failure before any
 * response (network, unreadable body) the exception's message and a negative code.
 */
public class ApiException extends Exception {

    /** The request could not be sent or its response could not be read. */
    public static final int ERROR_IO = -1;
    /** The response body could not be parsed into the callback's type. */
    public static final int ERROR_PARSE = -2;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
