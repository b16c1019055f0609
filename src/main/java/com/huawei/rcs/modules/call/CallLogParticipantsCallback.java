/*
 * Refresh callback that, while the pager shows page 1, enables the title bar's right button only
 * when call logs exist.
 */
package com.huawei.rcs.modules.call;

import java.util.List;

import com.huawei.rcs.modules.call.adapter.RefreshCallback;

class CallLogParticipantsCallback implements RefreshCallback {
    final ACT_CallLogDetail activity;
    
    CallLogParticipantsCallback(ACT_CallLogDetail activity) {
        this.activity = activity;
    }
    
    @Override
    public void refresh() {
        if (activity.infoRecentPager.getCurrentItem() == 1) {
            List<?> list = activity.pagerAdapter.getCallLogs();
            // A null or empty list disables the button.
            activity.titleBar.setRightEnable(null != list && !list.isEmpty());
        }
    }
}
