/*
 * Runs the delayed wake-lock release that AssistCallRemindObserver schedules with message 10010,
 * 3000 ms after it acquires the lock. Other message codes are ignored.
 */
package com.huawei.rcs.modules.assist.biz;

import android.os.Handler;
import android.os.Message;

class ObserverHandler extends Handler {
    final AssistCallRemindObserver observer;

    ObserverHandler(AssistCallRemindObserver observer) {
        this.observer = observer;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 10010:
                observer.releaseWakeLock(observer.appContext);
                break;
            default:
                break;
        }
    }
}
