/*
 * Holds one message string, set once in the constructor and only read after that.
 */
package com.branebex.android.widget;

/**
 * EventBus 事件：通知列表需要刷新。
 */
public class FlashNoticeEvent {

    private String message;

    public FlashNoticeEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
