/*
 * Stand-in for Tencent XG push's XGPushTextMessage (a push service, not served by any registry), a
 * plain holder of a pushed message's title and content. Nothing makes one: no message is pushed.
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
