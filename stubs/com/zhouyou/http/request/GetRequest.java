// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.request;

/**
 * GET: params and json pairs all go in the query string; no body.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super("GET", url);
    }
}
