/*
 * Base callback for EasyHttp requests: subclasses supply onSuccess, and any failure shows the
 * exception's message as a short toast in the context given to the constructor.
 */
package com.branebex.android.http;

import android.content.Context;
import android.widget.Toast;

import com.branebex.android.utils.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 请求回调：出错时以 Toast 提示错误信息。子类重写 onError 时可调用 super 保留提示。
 */
public abstract class ExSimpleCallBack<T> extends SimpleCallBack<T> {

    private final Context context;

    public ExSimpleCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
