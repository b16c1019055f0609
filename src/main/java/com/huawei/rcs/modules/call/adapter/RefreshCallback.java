/*
 * Single-method callback that asks its implementer to refresh the screen.
 */
package com.huawei.rcs.modules.call.adapter;

/**
 *
 * 为界面刷新提供的回调接口
 */
public interface RefreshCallback {

    public void refresh();
}
