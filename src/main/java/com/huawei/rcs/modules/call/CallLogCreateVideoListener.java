/*
 * Video call button handler for the call log detail screen. With exactly one number it logs the
 * action and launches a video call directly; with several it shows a popup at the bottom of the
 * call log bar so one can be picked.
 */
package com.huawei.rcs.modules.call;

import android.view.Gravity;
import android.view.View;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

class CallLogCreateVideoListener implements View.OnClickListener {
    final ACT_CallLogDetail activity;
    
    CallLogCreateVideoListener(ACT_CallLogDetail activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        String[] callLogPhoneArray = activity.pagerAdapter.getNumbers();
        // An empty number array matches neither branch, so the click does nothing.
        if (callLogPhoneArray.length > 1) {
            XSWChoosePopWindow pop = new XSWChoosePopWindow(activity.mContext, callLogPhoneArray);
            pop.showAtLocation(activity.callLogBar, Gravity.BOTTOM, 0, 0);
            // The pick is handled by CallLogChooseResultListener, which checks the number before
            // launching.
            pop.setOnChooseResultListener(new CallLogChooseResultListener(this));
        }
        if (callLogPhoneArray.length == 1) {
            activity.logContactOperation("Call_CreateVideo");
            // 102: video call
            CallEntity entity = new CallEntity(
                    callLogPhoneArray[0], 102);
            CallLauncher.launchCall(activity.mContext, entity);
        }
    }
}
