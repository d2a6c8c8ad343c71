// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.request;

/**
 * PUT: a JSON body from the json pairs.
 */
public class PutRequest extends BaseRequest<PutRequest> {

    public PutRequest(String url) {
        super("PUT", url);
    }
}
