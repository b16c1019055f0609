/*
 * Handles the TV's answer after vCards are sent to it. scheduleTimeout queues a what=-1 message 8
 * s later, and removeTimeout clears everything pending on that handler. handleVCardResult maps a
 * response with opcode "0" to the success hook for status 200 and to the failure hook for 404. The
 * hooks have no body here.
 */
package com.huawei.rcs.modules.assist.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.XmlResponse;

public class TvSendContactHelper {
    private Context context;
    private final BroadcastReceiver receiver = new TvContactMessageReceiver(this);
    private final Handler timeoutHandler = new AssistMessageHandler(this);
    final String tag = this.getClass().getName();

    public void removeTimeout() {
        // Passing null removes every callback and message on this handler, not only the timeout.
        this.timeoutHandler.removeCallbacksAndMessages(null);
    }

    void handleVCardResult(XmlResponse result) {
        String opCode = result.getOpCode();
        LogApi.i("TV_Assist", "TVSendContactHelper onCmdSendVCard, opCode=" + opCode);
        // Any other opcode is only logged. With opcode 0, a status other than 200 or 404, or no
        // status at all, is ignored.
        if (!TextUtils.isEmpty(opCode) && opCode.equals("0")) {
            String status = result.getParam("Param6");
            LogApi.i("TV_Assist", "TVSendContactHelper onCmdSendVCard, status=" + status);
            if (!TextUtils.isEmpty(status)) {
                if (status.equals("200")) {
                    this.onVCardSucceeded();
                } else if (status.equals("404")) {
                    this.onVCardFailed();
                }
            }
        } else {
            LogApi.d(this.tag, "TVSendContactHelper messageReceiver opCode invalid");
        }

    }

    protected void onVCardFailed() {
    }

    /**
     * Must run before unregisterReceiver, which uses the context stored here.
     */
    public void registerReceiver(Context context) {
        this.context = context;
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.receiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
    }

    protected void onVCardSucceeded() {
    }

    protected void onVCardTimeout() {
    }

    public void scheduleTimeout() {
        this.timeoutHandler.sendEmptyMessageDelayed(-1, 8000L);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.receiver);
    }
}
