// Stand-in for the RxEasyHttp library (com.zhouyou.http), written for this app: only what it calls.
package com.zhouyou.http.request;

import java.io.File;

/**
 * POST: a JSON body from the json pairs, or a multipart body when a file is added.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super("POST", url);
    }

    /**
     * Sends the file as the multipart part "key" named fileName (the file's own name when null).
     * Upload progress is not reported: the app passes no progress listener.
     */
    public PostRequest params(String key, File file, String fileName, Object progressCallBack) {
        fileParams.add(new FileParam(key, file, fileName != null ? fileName : file.getName()));
        return this;
    }
}
