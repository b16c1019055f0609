/*
 * Click handler that starts a single call to all of the multi-call-log activity's numbers. It
 * wraps callNumbers in a CallEntity and passes it, with the activity's context, to CallLauncher.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.biz.CallEntity;

class MultiCallLogCallAllListener implements View.OnClickListener {
    private final ACT_MultiCallLog multiCallLogActivity;

    MultiCallLogCallAllListener(ACT_MultiCallLog log) {
        this.multiCallLogActivity = log;
    }

    @Override
    public void onClick(View view) {
        CallLauncher.launchCall(this.multiCallLogActivity.mContext, new CallEntity(this.multiCallLogActivity.callNumbers));
    }
}
