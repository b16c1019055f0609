/*
 * Turns each call-waiting switch change into a call request sent through CallBiz, with code 0 when
 * switched on and 1 when switched off, then saves the new state in the app preference store.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.modules.call.biz.CallBiz;
import com.huawei.rcs.modules.call.biz.CallRequest;
import com.huawei.xs.widget.base.util.PreferenceStore;

class CallWaitingSwitcherListener implements XSWSwitcherButton.OnSwitcherStatusChaged {
    final ACT_MoreCallSetting activity;

    CallWaitingSwitcherListener(ACT_MoreCallSetting t) {
    	activity = t;
    }
    
    @Override
    public void switcherStatusChaged(boolean isChecked) {
        if(isChecked) {
        	CallBiz.sendRequest(activity.mContext, new CallRequest(0));
        }else {
        	CallBiz.sendRequest(activity, new CallRequest(1));
        }
        // Written right after sending, without waiting on any reply, so the stored value follows
        // the switch rather than a confirmed result.
        PreferenceStore.getInstance(activity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean("key_call_waiting",isChecked);
    }

}
