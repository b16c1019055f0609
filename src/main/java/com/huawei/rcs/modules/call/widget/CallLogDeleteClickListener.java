/*
 * Deletes one call-log entry from an XSPCallLogList when its option menu item is clicked. It
 * closes the menu, removes the entry at the stored index and refreshes the adapter. It then sends
 * the deleted peer number to the list's event listener as a DELETE_CONTACT_CALLLOG intent.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.call.ContactCallLog;

class CallLogDeleteClickListener implements android.view.View.OnClickListener
{
    private int position;

    final XSPCallLogList callLogList;

    public CallLogDeleteClickListener(XSPCallLogList xspcalllogList, int pos)
    {
        callLogList = xspcalllogList;
        position = 0;
        position = pos;
    }

    @Override
    public void onClick(View v)
    {
        callLogList.optionMenu.dismiss();
        // Does nothing if the stored index is no longer in range, for example when the list has
        // shrunk since the menu opened.
        if (position < callLogList.callLogs.size())
        {
            // The number is read before removal because the entry is gone afterwards.
            String deletePeerNumber = ((ContactCallLog) callLogList.callLogs.get(position)).getPeerInfo().getNumber();
            callLogList.callLogView.reset();
            callLogList.callLogs.remove(position);
            callLogList.adapter.notifyDataSetChanged();
            if (deletePeerNumber != null && callLogList.eventListener != null)
            {
                Intent intent = new Intent("DELETE_CONTACT_CALLLOG");
                intent.putExtra("peer_num", deletePeerNumber);
                callLogList.eventListener.onXSEvent(intent);
            }
        }
    }
}
