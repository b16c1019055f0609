/*
 * Hands each key event to one listener: the one registered under the highest priority. Listeners
 * sit in a SparseArray keyed by priority, and a list holds each priority once; dispatch sorts that
 * list descending and looks up its first entry.
 */
package com.huawei.xs.widget.base.service;

import android.util.SparseArray;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按优先级分发按键事件的监听器注册表
 *
 */
public class KeyHandlerRegistry {
    /**
     * 单例
     */
    private static KeyHandlerRegistry instance;
    /**
     * 事件监听.
     */
    private final SparseArray listeners = new SparseArray();
    /**
     * 设置排列顺序.
     */
    private final ArrayList order = new ArrayList();

    /**
     * 私有构造
     */
    private KeyHandlerRegistry() {
    }

    /**
     * Gets the single instance of KeyHandlerRegistry.
     *
     * @return single instance of KeyHandlerRegistry
     */
    public static KeyHandlerRegistry getInstance() {
        // Built on the first call and shared afterwards.
        if (instance == null) {
            instance = new KeyHandlerRegistry();
        }
        return instance;
    }

    /**
     * Sort descending.
     *
     * @param list
     *            the list
     */
    private static void sortDescending(List list) {
        Collections.sort(list, new DescendingIntComparator());
    }

    /**
     * 注册按键事件监听器
     *
     * @param priority
     *            优先级，数值最大者接收事件
     * @param listener
     *            注册的侦听器
     */
    public void register(int priority, KeyEventListener listener) {
        // Registering the same priority again replaces the earlier listener; the contains check
        // keeps that priority listed once.
        listeners.put(priority, listener);
        if (!order.contains(priority))
            order.add(priority);
    }

    /**
     * 注销按键事件监听器
     *
     * @param priority
     *            注册时的优先级
     */
    public void unregister(Integer priority) {
        listeners.remove(priority);
        // With an Integer argument this removes that value from the list, not the element at that
        // index.
        order.remove(priority);
    }

    /**
     * 将按键事件交给优先级最高的监听器.
     *
     * @param keyCode
     *            按键代码
     * @param event
     *            按键事件
     * @return 监听器是否已处理该事件
     */
    public boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
        boolean handled = false;

        if (order == null || order.size() == 0 || order.get(0) == null
                || listeners == null || listeners.size() == 0) {

            return handled;
        }

        // Sorted on each dispatch; for priorities 5, 20 and 10, only the listener at 20 receives
        // the event.
        sortDescending(order);

        KeyEventListener listener = (KeyEventListener) listeners.get(((Integer) order
                .get(0)).intValue());
        // Returns false when no listener is stored for the top priority.
        if (listener != null) {
            handled = listener.onKeyEvent(keyCode, event);
        }

        return handled;
    }
}
