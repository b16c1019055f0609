/*
 * Long-press handler that looks up the call session for the layout's sessionId and shows that
 * session's QoS in the layout.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CallQosLongClickListener implements android.view.View.OnLongClickListener {

    final XSPCallQosLayout qosLayout;

    CallQosLongClickListener(XSPCallQosLayout xspcallqoslayout) {
        qosLayout = xspcallqoslayout;
    }

    public boolean onLongClick(View view) {
        CallSession callSession = CallApi.getCallSessionById(qosLayout.sessionId);
        if (null == callSession) {
            LogApi.d("V2OIP XSPCallQosLayout", "callQosLayoutLongClickListener null == callSession");
            // Returns false, leaving the long press unconsumed, when no session exists for the id.
            return false;
        } else {
            qosLayout.showQos(callSession);
            return true;
        }
    }
}
