/*
 * Passes each integer callback it receives straight to its call log list's handleCallback, without
 * changing the id.
 */
package com.huawei.rcs.modules.call.widget;

import com.huawei.xs.widget.base.IntCallback;

class CallLogListener implements IntCallback {
    final XSPCallLogList callLogList;

    CallLogListener(XSPCallLogList xSPCallLogList) {
        callLogList = xSPCallLogList;
    }

    @Override
    public void onCallback(int id) {
        callLogList.handleCallback(id);
    }
}
