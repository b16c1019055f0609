/*
 * Base java.util.Observer that decodes assist event intents and forwards each one to an empty hook
 * for a subclass such as RemoteCallObserver or AssistCallRemindObserver to override. The intent's
 * action picks the hook, and its extras supply the arguments. Null data, non-Intent data and
 * unknown actions are ignored.
 */
package com.huawei.rcs.modules.assist.biz;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public class AssistEventObserver implements Observer {
    protected void onRemoteTerminated() {
    }

    protected void onRemoteCallStatus(int callStatus) {
    }

    protected void onCallRemind(int status, String tvNumber, String incomingNumber) {
    }

    protected void onOperateTimeout(String opCode) {
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data != null) {
            if (data instanceof Intent) {
                Intent intent = (Intent) data;
                String action = intent.getAction();
                if ("action_assist_event_remote_call".equals(action)) {
                    // A missing status extra arrives as -1.
                    this.onRemoteCallStatus(intent.getIntExtra("key_remote_call_outgoing_status", -1));
                } else if ("action_assist_event_remote_termed".equals(action)) {
                    this.onRemoteTerminated();
                } else if ("action_assist_event_call_remind".equals(action)) {
                    // The incoming-number key uses the same spelling as TvAssistHelper's message
                    // data. A missing string extra arrives as null.
                    this.onCallRemind(intent.getIntExtra("key_call_remind_incoming_status", -1), intent.getStringExtra("key_call_remind_tv_number"), intent.getStringExtra("key_call_remind_inconming_number"));
                } else if ("action_assist_event_operate_timeout".equals(action)) {
                    this.onOperateTimeout(intent.getStringExtra("key_assist_timeout_opcode"));
                }
            }

        }
    }
}
