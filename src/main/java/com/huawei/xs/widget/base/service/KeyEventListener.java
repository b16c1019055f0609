package com.huawei.xs.widget.base.service;

import android.view.KeyEvent;

/**
 * 按键事件的监听接口
 *
 */
public abstract interface KeyEventListener {

    /**
     * 按键事件发生时调用的回调方法.
     *
     * @param keyCode key代码
     * @param event 按键事件
     *
     * @return 如果消耗了按键事件，返回true,否则就是false
     */
    public abstract boolean onKeyEvent(int keyCode, KeyEvent event);
}
