package com.huawei.rcs.modules.call.widget;

import android.widget.AbsListView;

import com.huawei.rcs.log.LogApi;

/**
 * Scroll listener that only writes debug log lines for scroll and scroll-state events; it does not
 * change the list or its data.
 */
class CallLogListScrollListener implements AbsListView.OnScrollListener {
    final XSPCallLogList callLogList;

    CallLogListScrollListener(XSPCallLogList outer) {
        callLogList = outer;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogApi.d(callLogList.logTag, "call log list long onScroll");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogApi.d(callLogList.logTag, "call log list long onScrollStateChanged");
    }
}
