/*
 * Relays row events from the list's adapter to the list's own event listener. Each event gets a
 * fresh intent that carries only the extras named here. Events with any other action, and events
 * that arrive while no listener is set, are dropped.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentTouchListener;

class CallLogListEventForwarder implements IntentTouchListener {
    final XSPCallLogList callLogList;

    CallLogListEventForwarder(XSPCallLogList outer) {
        callLogList = outer;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) {
            if (null != callLogList.eventListener) {
                Intent clickIntent = new Intent("EVENT_ITEM_BUTTON_CLICK");
                clickIntent.putExtra("peer_num", intent.getStringExtra("peer_num"));
                clickIntent.putExtra("MULTI_CALL_DURATION", intent.getStringExtra("MULTI_CALL_DURATION"));
                // A missing call type extra is forwarded as 0, and a missing occur time extra on
                // the next line as 0L.
                clickIntent.putExtra("MULTI_CALL_TYPE", intent.getIntExtra("MULTI_CALL_TYPE", 0));
                clickIntent.putExtra("MULTI_CALL_OCCURTIME", intent.getLongExtra("MULTI_CALL_OCCURTIME", 0L));
                callLogList.eventListener.onIntentReceived(clickIntent);
            }
        } else if ("EVENT_LIST_ITEM_CLICK".equals(intent.getAction())) {
            if (null != callLogList.eventListener) {
                Intent clickIntent = new Intent("EVENT_LIST_ITEM_CLICK");
                clickIntent.putExtra("peer_num", intent.getStringExtra("peer_num"));
                // Unlike the button event, a missing last call type is forwarded as -1, so
                // receivers can tell it apart from a real type.
                clickIntent.putExtra("LAST_CALL_TYPE", intent.getIntExtra("LAST_CALL_TYPE", -1));
                callLogList.eventListener.onIntentReceived(clickIntent);
            }
        }
    }
}
