/*
 * Receives call-quality broadcasts for the session tracked by an XSPCallQosLayout. It reports the
 * session for analysis, stores the new QoS level and refreshes the popup if it is open.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class CallQosReportReceiver extends BroadcastReceiver {

    final XSPCallQosLayout qosLayout;

    CallQosReportReceiver(XSPCallQosLayout xspcallqoslayout) {
        qosLayout = xspcallqoslayout;
    }

    public void onReceive(Context context, Intent intent) {
        // Uses 2 when the broadcast carries no call_qos extra.
        int qos = intent.getIntExtra("call_qos", 2);
        LogApi.d("V2OIP XSPCallQosLayout",
                (new StringBuilder()).append("callQosReportReceiver  =").append(qos).toString());

        CallSession callSession = (CallSession) intent.getSerializableExtra("call_session");
        // Broadcasts with no session, or for any other session id, are ignored.
        if (callSession != null && callSession.getSessionId() == qosLayout.sessionId) {
            AnalysisReporter.reportCallQos(context, callSession);

            qosLayout.setCallQOS(qos);

            // Redraws only a popup that is already visible, so a report never opens the popup.
            if (qosLayout.qosPopupWindow.isShowing()) {
                qosLayout.showQos(callSession);
            }
        }
    }
}
