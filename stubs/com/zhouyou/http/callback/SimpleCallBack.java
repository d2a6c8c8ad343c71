// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Result callback of a request, called on the main thread: onStart(), then onSuccess(T) or
 * onError(ApiException), then onCompleted(). T is the type the whole response body is parsed into
 * with Gson (String gets the raw body); it is read from the subclass's type argument.
 */
public abstract class SimpleCallBack<T> {

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
