/*
 * Collapses the list's action panel when the list is clicked while that panel is expanded; a click
 * on a collapsed panel does nothing.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

class CallLogListClickListener implements View.OnClickListener {
    final XSPCallLogList callLogList;

    CallLogListClickListener(XSPCallLogList pa) {
        this.callLogList = pa;
    }

    @Override
    public void onClick(View v) {
        if (callLogList.actionPanel.isExpanded()) {
            callLogList.actionPanel.collapse();
        }

    }
}
