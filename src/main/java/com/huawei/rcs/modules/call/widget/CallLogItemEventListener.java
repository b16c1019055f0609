/*
 * Relays events raised inside call-log rows to the list's own event listener. Each event is
 * rebuilt as a fresh intent that copies only the extras its action defines. Only the two actions
 * tested below are forwarded; any other action, or any event while no listener is set, is dropped.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;

class CallLogItemEventListener implements XSEventListener {
    final XSPCallLogList callLogList;

    CallLogItemEventListener(XSPCallLogList pa) {
        this.callLogList = pa;
    }

    @Override
    public void onXSEvent(Intent intent) {
        if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) {
            if (this.callLogList.eventListener != null) {
                // A new intent is built rather than forwarding the original, so only the peer
                // number, vCard name, duration, call type and occurrence time pass through.
                Intent iut = new Intent("EVENT_ITEM_BUTTON_CLICK");
                iut.putExtra("peer_num", intent.getStringExtra("peer_num"));
                iut.putExtra("intent_vcard_name", intent.getStringExtra("intent_vcard_name"));
                iut.putExtra("MULTI_CALL_DURATION", intent.getStringExtra("MULTI_CALL_DURATION"));
                // A missing call type arrives as 0 and a missing occurrence time as 0L; missing
                // string extras arrive as null.
                iut.putExtra("MULTI_CALL_TYPE", intent.getIntExtra("MULTI_CALL_TYPE", 0));
                iut.putExtra("MULTI_CALL_OCCURTIME", intent.getLongExtra("MULTI_CALL_OCCURTIME", 0L));
                this.callLogList.eventListener.onXSEvent(iut);
            }
        } else if ("EVENT_LIST_ITEM_CLICK".equals(intent.getAction())) {
            if (this.callLogList.eventListener != null) {
                Intent iut = new Intent("EVENT_LIST_ITEM_CLICK");
                iut.putExtra("peer_num", intent.getStringExtra("peer_num"));
                // Here a missing call type becomes -1, unlike the 0 default used for button clicks
                // above.
                iut.putExtra("LAST_CALL_TYPE", intent.getIntExtra("LAST_CALL_TYPE", -1));
                this.callLogList.eventListener.onXSEvent(iut);
            }
        }

    }
}
