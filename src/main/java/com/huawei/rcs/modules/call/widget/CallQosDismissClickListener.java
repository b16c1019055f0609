/*
 * Click handler that closes the QoS popup window owned by an XSPCallQosLayout.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

class CallQosDismissClickListener implements android.view.View.OnClickListener {

    final XSPCallQosLayout qosLayout;

    CallQosDismissClickListener(XSPCallQosLayout xspcallqoslayout) {
        qosLayout = xspcallqoslayout;
    }

    public void onClick(View view) {
        qosLayout.qosPopupWindow.dismiss();
    }
}
