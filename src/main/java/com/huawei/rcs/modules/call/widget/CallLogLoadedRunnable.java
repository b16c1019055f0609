/*
 * Applies a freshly loaded call-log list to the list view and then announces completion. It runs
 * on the list's handler, which LoadCallLogRunnable posts it to after replacing callLogs, and it
 * reaches all state through that loader's callLogList.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;

import com.huawei.rcs.modules.call.adapter.XSPCallLogListAdapter;

class CallLogLoadedRunnable implements Runnable {
    final LoadCallLogRunnable loadRunnable;

    CallLogLoadedRunnable(LoadCallLogRunnable runnable) {
        loadRunnable = runnable;
    }

    @Override
    public void run() {
        // On the first load it creates the adapter, wires row events to itemEventListener and
        // attaches the adapter. Later loads reuse the existing adapter.
        if (loadRunnable.callLogList.adapter == null) {
            loadRunnable.callLogList.adapter = new XSPCallLogListAdapter(loadRunnable.callLogList.context, loadRunnable.callLogList.callLogs);
            loadRunnable.callLogList.adapter.setEventListener(loadRunnable.callLogList.itemEventListener);
            loadRunnable.callLogList.listView.setAdapter(loadRunnable.callLogList.adapter);
        } else {
            // Later loads reset the list view and hand the adapter the current callLogs, because
            // the loader reassigns that field rather than filling the old list.
            loadRunnable.callLogList.listView.reset();
            loadRunnable.callLogList.adapter.setItems(loadRunnable.callLogList.callLogs);
            loadRunnable.callLogList.adapter.notifyDataSetChanged();
        }

        // onCallLogLoaded runs before listeners are told. The completion intent carries
        // attachedToWindow as it reads at this moment.
        loadRunnable.callLogList.onCallLogLoaded();
        if (loadRunnable.callLogList.eventListener != null) {
            Intent iut = new Intent("CALLLOG_LOAD_COMPLETED");
            iut.putExtra("is_attached_to_window", loadRunnable.callLogList.attachedToWindow);
            loadRunnable.callLogList.eventListener.onXSEvent(iut);
        }

    }
}
