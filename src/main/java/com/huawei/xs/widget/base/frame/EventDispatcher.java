/*
 * A process-wide registry that sends an activity and an intent to a FrameItemFactory registered
 * for a class. Registering and dispatching both key on the class's simple name, so registering a
 * second class with the same simple name replaces the first factory. Dispatch for a null or
 * unregistered class does nothing.
 */
package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public class EventDispatcher {
    private static EventDispatcher instance = null;

    private final HashMap receivers = new HashMap();

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    private EventDispatcher() {
    }

    public void dispatch(Class target, Activity activity, Intent intent) {
        if (target != null && receivers.containsKey(target.getSimpleName())) {
            FrameItemFactory factory = (FrameItemFactory) receivers.get(target.getSimpleName());
            factory.handle(activity, intent);
        }
    }

    public void register(Class source, FrameItemFactory factory) {
        if (source != null) {
            receivers.put(source.getSimpleName(), factory);
        }
    }
}
