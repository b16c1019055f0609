/*
 * Handles taps on the action button of a call-log row, but only when the adapter has an event
 * listener. It first stores the list and its open sliding row on the adapter, then queues a
 * SlidingItemRefreshTask to slide that row back. Finally it sends the peer number, duration, occur
 * time and call type in an EVENT_ITEM_BUTTON_CLICK intent.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

class SlidingItemClickListener implements View.OnClickListener {

  final XSPCallLogListAdapter adapter;
  private final ViewGroup group;
  private final String peerNumber;
  private final String duration;
  private final Long occurTime;
  private final int callType;

  SlidingItemClickListener(XSPCallLogListAdapter adapter, ViewGroup group, String peerNumber, String duration, Long occurTime, int callType) {
    this.adapter = adapter;
    this.group = group;
    this.peerNumber = peerNumber;
    this.duration = duration;
    this.occurTime = occurTime;
    this.callType = callType;
  }

  @Override
  public void onClick(View v) {
    if (adapter.eventListener != null) {
      //--------------------滑动回弹---------开始-----
      adapter.slidingListView = (XSWLeftSlidingActionListView) group;
      // A position of -1 means no row is slid open, so no reset is queued.
      adapter.slidingItemPos = adapter.slidingListView.getSlidingItemPos();
      if (adapter.slidingItemPos > -1) {
        if (adapter.executor == null) {
          // The executor is created on first use and kept on the adapter, so later taps reuse one
          // single-thread executor.
          adapter.executor = Executors.newSingleThreadExecutor();
        }
        try {
          // The task reads slidingListView and slidingItemPos from the adapter when it runs, so
          // both must be stored before this submit.
          adapter.executor.submit(new SlidingItemRefreshTask(adapter));
        } catch (RejectedExecutionException rejectedException) {
          LogApi.d(adapter.className, "loadNoteSequencePool thread rejected");
        } catch (NullPointerException nullException) {
          LogApi.d(adapter.className, "loadNoteSequencePool thread null");
        }
      }
      //--------------------滑动回弹---------结束-----
      Intent intent = new Intent("EVENT_ITEM_BUTTON_CLICK");
      intent.putExtra("peer_num", peerNumber);
      intent.putExtra("MULTI_CALL_DURATION", duration);
      intent.putExtra("MULTI_CALL_OCCURTIME", occurTime);
      intent.putExtra("MULTI_CALL_TYPE", callType);
      adapter.eventListener.onEvent(intent);
    }
  }
}
