/*
 * Receives the three outcomes that RemoteCallObserver reports for a remote call request.
 */
package com.huawei.rcs.modules.assist.biz;

public interface RemoteCallCallback {
    void onRemoteCallFailed();

    void onRemoteCallSuccess();

    void onRemoteCallTimeout();
}
