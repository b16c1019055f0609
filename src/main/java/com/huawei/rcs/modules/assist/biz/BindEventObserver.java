/*
 * Base java.util.Observer for binding events. It reads the action of an Intent passed as data and
 * calls the matching empty hook, which a subclass overrides to react. Only the unbind action
 * carries an argument, the TV number taken from its extras. Null data, non-Intent data and actions
 * outside the six listed are ignored, and the Observable argument is not used.
 */
package com.huawei.rcs.modules.assist.biz;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public class BindEventObserver implements Observer {
    protected void onBindProgress() {
    }

    protected void onBindUnbind(String tvNumber) {
    }

    protected void onBindRefused() {
    }

    protected void onBindSuccess() {
    }

    protected void onBindTimeout() {
    }

    protected void onBindException() {
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            if (data instanceof Intent) {
                Intent intent = (Intent) data;
                String action = intent.getAction();
                if ("action_bind_event_progress".equals(action)) {
                    this.onBindProgress();
                } else if ("action_bind_event_refused".equals(action)) {
                    this.onBindRefused();
                } else if ("action_bind_event_success".equals(action)) {
                    this.onBindSuccess();
                } else if ("action_bind_event_timeout".equals(action)) {
                    this.onBindTimeout();
                } else if ("action_bind_event_unbind".equals(action)) {
                    this.onBindUnbind(intent.getStringExtra("key_unbind_tv_number"));
                } else if ("action_bind_event_exception".equals(action)) {
                    this.onBindException();
                }
            }

        }
    }
}
