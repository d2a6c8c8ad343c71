package com.branebex.android.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 课程页面的基类。
 */
public abstract class BaseCourseActivity extends AppCompatActivity {

    /**
     * 收到课堂消息。
     */
    protected abstract void onGetMessage(String messageName, Object messageContent);

    /**
     * 处理页面 Handler 的消息。
     */
    protected abstract void sHandleMessage(int weakReferenceCode);

    /**
     * 播放起点。
     */
    protected abstract int getplayStart();

    /**
     * 播放终点。
     */
    protected abstract int getplayEnd();

    /**
     * 当前播放时间。
     */
    public abstract long getCurrentTime();
}
