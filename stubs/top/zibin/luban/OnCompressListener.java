// Stand-in for the Luban library (top.zibin.luban), written for this app: only what it calls.
package top.zibin.luban;

import java.io.File;

/**
 * 压缩回调：开始、每个文件成功、出错
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
