/*
 * Turns a tap on a call-log row into an EVENT_LIST_ITEM_CLICK intent and hands it to the list's
 * event listener. The intent carries the row's peer number and its last call type.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.log.LogApi;

class CallLogItemClickListener implements AdapterView.OnItemClickListener {
    final XSPCallLogList callLogList;

    CallLogItemClickListener(XSPCallLogList pa) {
        this.callLogList = pa;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The click position indexes the list's callLogs directly, so it relies on the adapter
        // showing that same list in the same order.
        String peerNumber = ((ContactCallLog) this.callLogList.callLogs.get(position)).getPeerInfo().getNumber();
        // The entry is fetched a second time with the same position, so both values come from the
        // same row.
        int callType = ((ContactCallLog) this.callLogList.callLogs.get(position)).getLastCallType();
        LogApi.d(this.callLogList.tag, "callLogItem clicked, contact = " + peerNumber);
        // A row without a peer number, or a list with no event listener set, is still logged but
        // raises no event.
        if (peerNumber != null) {
            if (this.callLogList.eventListener != null) {
                Intent intent = new Intent("EVENT_LIST_ITEM_CLICK");
                intent.putExtra("peer_num", peerNumber);
                intent.putExtra("LAST_CALL_TYPE", callType);
                this.callLogList.eventListener.onXSEvent(intent);
            }
        }

    }
}
