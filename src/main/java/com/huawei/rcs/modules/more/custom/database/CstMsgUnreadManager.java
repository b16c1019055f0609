/*
 * Keeps two unread counters, one for missed calls and one for system messages, in private shared
 * preferences so they survive restarts. Registered listeners are told the combined total whenever
 * either counter actually changes. Receivers raise the counters by one; the clear methods set them
 * back to zero. One process-wide instance serves all callers.
 */
package com.huawei.rcs.modules.more.custom.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.rcs.modules.more.custom.listener.CustomDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的未读标记：未接来电和系统消息各记一个未读数，变化时通知监听者
 */
public class CstMsgUnreadManager {

    private static CstMsgUnreadManager instance;

    private final SharedPreferences prefs;

    private final List<CustomDataListener> listeners = new ArrayList<CustomDataListener>();

    private CstMsgUnreadManager(Context context) {
        // Using the application context keeps the singleton from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("custom_message_unread", Context.MODE_PRIVATE);
    }

    public static synchronized CstMsgUnreadManager getInstance(Context context) {
        if (instance == null) {
            instance = new CstMsgUnreadManager(context);
        }
        return instance;
    }

    public synchronized void addListener(CustomDataListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets one callback
        // per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(CustomDataListener listener) {
        listeners.remove(listener);
    }

    /** 有未读的未接来电或系统消息 */
    public boolean hasUnreadMessage() {
        return getUnreadCount() > 0;
    }

    public boolean hasMissedUnread() {
        return prefs.getInt("missed_unread", 0) > 0;
    }

    public boolean hasSystemUnread() {
        return prefs.getInt("system_unread", 0) > 0;
    }

    public int getUnreadCount() {
        // The sum of both counters; for example, 2 missed calls and 1 system message give 3.
        return prefs.getInt("missed_unread", 0) + prefs.getInt("system_unread", 0);
    }

    /** 新的未接来电 */
    public void addMissedUnread() {
        change("missed_unread", prefs.getInt("missed_unread", 0) + 1);
    }

    /** 新的系统消息 */
    public void addSystemUnread() {
        change("system_unread", prefs.getInt("system_unread", 0) + 1);
    }

    public void clearMissedMark() {
        change("missed_unread", 0);
    }

    public void clearSystemMark() {
        change("system_unread", 0);
    }

    private void change(String key, int value) {
        // Writing an unchanged value is skipped, so clearing a counter that is already zero sends
        // no callbacks.
        if (prefs.getInt(key, 0) == value) {
            return;
        }
        // commit writes synchronously, so getUnreadCount below already sees the new value.
        prefs.edit().putInt(key, value).commit();
        // Listeners are called on a copy taken under the lock, so a listener may add or remove
        // listeners during its callback.
        List<CustomDataListener> copy;
        synchronized (this) {
            copy = new ArrayList<CustomDataListener>(listeners);
        }
        int count = getUnreadCount();
        for (CustomDataListener listener : copy) {
            listener.onCustomDataChanged(count);
        }
    }
}
