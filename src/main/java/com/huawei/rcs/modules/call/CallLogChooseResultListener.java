/*
 * Receives the number picked in the number choice popup and starts a video call to it only if it
 * looks numeric.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

class CallLogChooseResultListener implements XSWChoosePopWindow.OnChooseResultListener {
    final CallLogCreateVideoListener owner;
    
    CallLogChooseResultListener(CallLogCreateVideoListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void chooseResult(String number) {
        // Accepts digits with an optional leading plus, e.g. "+12" or "123"; "\d*" also lets the
        // empty string through.
        if (number.matches("\\+\\d*") || number.matches("\\d*")) {
            owner.activity.logContactOperation("Call_CreateVideo");
            // 102: video call
            CallEntity entity = new CallEntity(number, 102);
            CallLauncher.launchCall(owner.activity.mContext, entity);
        }
    }
}
