/*
 * Stand-in for SmartAndroid's copy of EventBus: the served greenrobot EventBus, with a default bus
 * of its own, apart from the one the app posts on.
 */
package com.tandong.sa.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }
}
