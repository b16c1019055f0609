/*
 * Turns TV-operation callbacks from TvAssistHelper into events on AssistModule's remoteCallHelper
 * observable. Each override first runs the base method, logs, and then sends an Intent whose
 * action names the event, with status, numbers or operation code as extras. This happens only if
 * the module has already created remoteCallHelper. The module passes itself in while it is still
 * being built, so remoteCallHelper is read at call time. Callbacks that arrive before
 * AssistModule.onCreate find it null and are dropped.
 */
package com.huawei.rcs.modules.assist;

import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.biz.TvAssistHelper;

class AssistHelperObserver extends TvAssistHelper {
    /**
     * Owning module; only its remoteCallHelper field is read, and that happens at event time.
     */
    final AssistModule module;
    AssistHelperObserver (AssistModule assistModule) {
        super();
        module = assistModule;
    }
    @Override
    public void clearPendingMessages() {
        super.clearPendingMessages();
        LogApi.i("TV_Assist", "APP_Assist mTvAssistHelper onOperateRemoteTermed");

        if (module.remoteCallHelper != null) {
            module.remoteCallHelper.setChanged();
            module.remoteCallHelper.notifyObservers(new Intent("action_assist_event_remote_termed"));
            module.remoteCallHelper.clearChanged();
        }
    }

    @Override
    public void clearPendingMessages(int status) {
        super.clearPendingMessages(status);
        LogApi.i("TV_Assist", "APP_Assist mTvAssistHelper onOperateRemoteCall, status=" + status);

        if (module.remoteCallHelper != null) {
            module.remoteCallHelper.setChanged();
            // The status int is forwarded unchanged; for example, status 2 arrives as
            // key_remote_call_outgoing_status = 2.
            Intent i = new Intent("action_assist_event_remote_call");
            i.putExtra("key_remote_call_outgoing_status", status);
            module.remoteCallHelper.notifyObservers(i);
            module.remoteCallHelper.clearChanged();
        }
    }

    @Override
    public void clearPendingMessages(int status, String tvNumber, String incommingNumber) {

        super.clearPendingMessages(status, tvNumber, incommingNumber);
        LogApi.i("TV_Assist", "APP_Assist mTvAssistHelper onOperateCallRemind, status=" + status + ", tvNumber=" + tvNumber
                + ", incommingNumber=" + incommingNumber);

        if (module.remoteCallHelper != null) {
            module.remoteCallHelper.setChanged();
            Intent i = new Intent("action_assist_event_call_remind");
            i.putExtra("key_call_remind_incoming_status", status);
            i.putExtra("key_call_remind_tv_number", tvNumber);
            // The extra key spelling differs from the parameter name, so receivers must use this
            // key exactly as written.
            i.putExtra("key_call_remind_inconming_number", incommingNumber);
            module.remoteCallHelper.notifyObservers(i);
            module.remoteCallHelper.clearChanged();
        }
    }

    @Override
    public void onOperateTimeout(String string) {
        super.onOperateTimeout(string);
        LogApi.i("TV_Assist", "APP_Assist mTvAssistHelper onOperateTimeOut, opCode=" + string);

        if (module.remoteCallHelper != null) {
            module.remoteCallHelper.setChanged();
            Intent i = new Intent("action_assist_event_operate_timeout");
            // The operation code string is passed through as given, with no check.
            i.putExtra("key_assist_timeout_opcode", string);
            module.remoteCallHelper.notifyObservers(i);
            module.remoteCallHelper.clearChanged();
        }
    }
}
