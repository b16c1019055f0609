/*
 * Callbacks through which registration screens report back, next and named events.
 */
package com.huawei.rcs.modules.login;

public interface RegisterCallback {
    void onBack(String tag);

    void onNext(String tag);

    void onEvent(String event, int flag);
}
