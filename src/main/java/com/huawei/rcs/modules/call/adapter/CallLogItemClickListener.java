/*
 * Handles a tap on a call-log row's quick-call button and does nothing when the adapter has no
 * event listener. It first reads the sliding list's sliding item position into the adapter. When
 * that position is zero or more, it queues a SlidingItemRefreshTask on the adapter's single-thread
 * executor. Then it sends an "EVENT_ITEM_BUTTON_CLICK" intent to the listener with the row's
 * number, name, duration, time and call type. All shared state lives in package-level fields of
 * XSPCallLogListAdapter, which this class both reads and writes.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

class CallLogItemClickListener implements View.OnClickListener {
    final XSPCallLogListAdapter adapter;

    private final ViewGroup group;

    private final String number;

    private final String vcardName;

    private final String duration;

    private final Long occurTime;

    private final int callType;

    CallLogItemClickListener(XSPCallLogListAdapter adapter, ViewGroup parent, String phoneNumber,
            String vcardName, String ability, Long time, int callType) {
        this.adapter = adapter;
        this.group = parent;
        this.number = phoneNumber;
        this.vcardName = vcardName;
        // The constructor's ability argument is the value sent as MULTI_CALL_DURATION.
        this.duration = ability;
        this.occurTime = time;
        this.callType = callType;
    }

    @Override
    public void onClick(View v) {
        if (adapter.eventListener != null) {

            // The parent passed in by getView must be an XSWLeftSlidingActionListView, or this
            // cast throws ClassCastException.
            adapter.slidingListView = (XSWLeftSlidingActionListView)group;
            adapter.slidingItemPos = adapter.slidingListView.getSlidingItemPos();
            if (adapter.slidingItemPos > -1) {
                // The executor is created here whenever the adapter's field is null, so a task can
                // always be submitted.
                if (adapter.executor == null) {
                    adapter.executor = Executors.newSingleThreadExecutor();
                }
                try {
                    adapter.executor.submit(new SlidingItemRefreshTask(adapter));
                } catch (RejectedExecutionException e) {
                    LogApi.d(adapter.className, "loadNoteSequencePool thread rejected");
                }
            }

            Intent itemIntent = new Intent("EVENT_ITEM_BUTTON_CLICK");
            itemIntent.putExtra("peer_num", number);
            itemIntent.putExtra("intent_vcard_name", vcardName);
            itemIntent.putExtra("MULTI_CALL_DURATION", duration);
            itemIntent.putExtra("MULTI_CALL_OCCURTIME", occurTime);
            itemIntent.putExtra("MULTI_CALL_TYPE", callType);
            adapter.eventListener.onXSEvent(itemIntent);
        }
    }
}
