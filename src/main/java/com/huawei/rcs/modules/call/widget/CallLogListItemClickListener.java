/*
 * Turns a tap on a call log row into an EVENT_LIST_ITEM_CLICK intent for the list's event
 * listener, carrying the peer number and the last call type of the tapped entry.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.log.LogApi;

class CallLogListItemClickListener implements AdapterView.OnItemClickListener {
    final XSPCallLogList callLogList;

    CallLogListItemClickListener(XSPCallLogList outer) {
        callLogList = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row position indexes the list's shared collection directly, so the adapter must show
        // that same collection in the same order.
        String peerNum = ((ContactCallLog) callLogList.contactCallLogs.get(position)).getPeerInfo().getNumber();
        int lastCallType = ((ContactCallLog) callLogList.contactCallLogs.get(position)).getLastCallType();
        LogApi.d(callLogList.logTag, "callLogItem clicked, contact = " + peerNum);
        // The tap is logged either way, but no event is sent when the entry has no number or no
        // listener is set.
        if (peerNum != null && null != callLogList.eventListener) {
            Intent clickIntent = new Intent("EVENT_LIST_ITEM_CLICK");
            clickIntent.putExtra("peer_num", peerNum);
            clickIntent.putExtra("LAST_CALL_TYPE", lastCallType);
            callLogList.eventListener.onIntentReceived(clickIntent);
        }
    }
}
