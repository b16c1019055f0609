/*
 * On a missed-call broadcast, stores the caller's number as an unread missed call. It then raises
 * the missed-call unread count, which notifies the unread listeners. A broadcast without a call
 * session or peer is only logged.
 */
package com.huawei.rcs.modules.more.custom.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;

/**
 * 未接来电广播（com.huawei.rcs.call.MISS_CALL）：记入消息中心并置未接来电未读
 */
public class MissCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        if (session == null || session.getPeer() == null) {
            LogApi.d("MissCallReceiver", "miss call without session");
            return;
        }
        // The stored time is when the broadcast arrives, not a time taken from the session.
        MessageDeleter.getInstance(context).addMissedCall(session.getPeer().getNumber(), System.currentTimeMillis());
        CstMsgUnreadManager.getInstance(context).addMissedUnread();
    }
}
