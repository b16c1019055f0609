/*
 * Runs on the list's handler after a load. It binds the freshly loaded call logs to the list view,
 * refreshes the empty view and tells the event listener that loading is done.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;

import com.huawei.rcs.modules.call.adapter.XSPCallLogListAdapter;

class CallLogLoadedNotifier implements Runnable {
    final CallLogLoadTask loadTask;

    CallLogLoadedNotifier(CallLogLoadTask outer) {
        loadTask = outer;
    }

    @Override
    public void run() {
        // The first load creates the adapter and attaches it. Later loads reuse that adapter and
        // hand it the new collection, because the load task swaps the reference.
        if (loadTask.callLogList.adapter == null) {
            loadTask.callLogList.adapter = new XSPCallLogListAdapter(
                    loadTask.callLogList.context, loadTask.callLogList.contactCallLogs);
            loadTask.callLogList.adapter.setItemListener(loadTask.callLogList.adapterListener);
            loadTask.callLogList.listView.setAdapter(loadTask.callLogList.adapter);
        } else {
            loadTask.callLogList.listView.resetView();
            loadTask.callLogList.adapter.setData(loadTask.callLogList.contactCallLogs);
            loadTask.callLogList.adapter.notifyDataSetChanged();
        }
        loadTask.callLogList.updateEmptyView();
        if (loadTask.callLogList.eventListener != null) {
            Intent logLoadedIntent = new Intent("CALLLOG_LOAD_COMPLETED");
            // Listeners learn whether the list was attached to a window when the load finished.
            logLoadedIntent.putExtra("is_attached_to_window", loadTask.callLogList.attachedToWindow);
            loadTask.callLogList.eventListener.onIntentReceived(logLoadedIntent);
        }
    }
}
