/*
 * Turns remote-call events into RemoteCallCallback calls: status 701 reports success, 702 reports
 * failure, and a timeout with opcode "30" reports a timeout. setCallback has to run before any
 * event arrives, because each hook calls the callback directly.
 */
package com.huawei.rcs.modules.assist.biz;

import com.huawei.rcs.log.LogApi;

public class RemoteCallObserver extends AssistEventObserver{
    private RemoteCallCallback callback;
    private final String tag = this.getClass().getName();

    @Override
    protected void onRemoteCallStatus(int callStatus) {
        LogApi.i(this.tag, "remote call status " + callStatus);
        // Any other status is only logged.
        if (callStatus == 701) {
            LogApi.i(this.tag, "remote call success");
            this.callback.onRemoteCallSuccess();
        } else if (callStatus == 702) {
            LogApi.i(this.tag, "remote call failed");
            this.callback.onRemoteCallFailed();
        }

    }

    public void setCallback(RemoteCallCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onOperateTimeout(String opCode) {
        if ("30".equals(opCode)) {
            LogApi.i(this.tag, "remote call time out");
            this.callback.onRemoteCallTimeout();
        }

    }
}
