/*
 * Base java.util.Observer for send results. A failed, success or timeout action on an Intent
 * passed as data calls the matching empty hook for a subclass to override. Null data, other data
 * types and other actions are ignored.
 */
package com.huawei.rcs.modules.assist.biz;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public class SendEventObserver implements Observer {
    protected void onSendFailed() {
    }

    protected void onSendSuccess() {
    }

    protected void onSendTimeout() {
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            if (data instanceof Intent) {
                Intent intent = (Intent) data;
                String action = intent.getAction();
                if ("action_send_event_failed".equals(action)) {
                    this.onSendFailed();
                } else if ("action_send_event_success".equals(action)) {
                    this.onSendSuccess();
                } else if ("action_send_event_timeout".equals(action)) {
                    this.onSendTimeout();
                }
            }

        }
    }
}
